/*
 * Runs one of eight actions chosen by the integer kind, with the untyped slots first, second and
 * third carrying that action's inputs, each cast at call time to the type its branch expects.
 * Kinds 0 to 2 serve the activation flow: authorizing a saved serial number, reacting to the
 * current journey step, and consuming a pending authorization action. Kind 3 copies diagnostic
 * text to the clipboard, 4 prepares a POST request builder, and 5 stops maintenance jobs. Kind 6
 * and the default pass a DTO code to a callback. A kind whose slots hold other types fails with a
 * ClassCastException.
 */
package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.activation.AuthorizationAction;
import app.activation.AuthorizationStep;
import app.activation.FlashViewModel;
import app.activation.FlowStep;
import app.activation.JourneyUiState;
import app.bfg.ui.MaintenanceUiState;
import app.bfg.ui.MaintenanceViewModel;
import app.diagnostics.Err;
import app.diagnostics.ErrorCategory;
import app.diagnostics.ErrorCode;
import app.diagnostics.NoopLogger;
import app.diagnostics.Ok;
import app.diagnostics.TextValue;
import app.network.dto.ApiClient;
import app.network.dto.BfgPlatformDto;
import app.network.dto.BfgTierDto;
import auth.AuthCallback;

import app.codes.CodeStore;

import kotlin.coroutines.EmptyCoroutineContext;

import coroutine.CoroutineLauncher;

import kotlinx.coroutines.Job;

import kotlin.NoWhenBranchMatchedException;

import device.cert.AttestedCertStore;

import okhttp3.Request;
import okhttp3.RequestBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import kotlin.text.StringsKt;

public final class ActionDispatcher implements Function0 {
   /**
    * Selects the branch in invoke; any value other than 0 to 6 falls to the default branch.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ActionDispatcher(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      Object third = this.third;
      switch (this.kind) {
         // Returns a Boolean that is false unless a serial number is saved under last_sn, the code
         // store has an auth code for it, the trimmed value has exactly 14 characters, and the
         // authorization block yields true.
         case 0: {
            String savedSn = ((SharedPreferences) ((AttestedCertStore) first).getStore().prefs).getString("last_sn", null);
            boolean result = false;
            if (savedSn != null) {
               // The code lookup uses the saved value as stored, while the authorization below
               // uses the trimmed value.
               String code = ((CodeStore) second).authCodeFor(savedSn);
               if (code != null) {
                  String trimmed = StringsKt.trim((CharSequence) savedSn).toString();
                  Object parsed;
                  // Only a 14-character trimmed value is accepted; a 13-character value becomes an
                  // Err carrying its length, and the result stays false without calling the
                  // callback.
                  if (trimmed.length() == 14) {
                     parsed = new Ok(new TextValue(trimmed));
                  } else {
                     parsed = NoopLogger.createError(ErrorCategory.VALIDATION, "SN 长度非 14：len=" + trimmed.length(), null, ErrorCode.BLE_SN_INVALID, null, 20);
                  }

                  if (parsed instanceof Ok) {
                     String sn = ((TextValue) ((Ok) parsed).value).value;
                     AuthorizeSavedSn authorize = new AuthorizeSavedSn((AuthCallback) third, sn, code, null);
                     // The Boolean returned by CoroutineLauncher.runBlocking for the
                     // AuthorizeSavedSn block becomes the result.
                     result = (Boolean) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, authorize);
                  } else if (!(parsed instanceof Err)) {
                     throw new NoWhenBranchMatchedException();
                  }
               }
            }

            return result;
         }
         case 1: {
            JourneyUiState state = (JourneyUiState) first;
            // By step ordinal: 0 does nothing, 1 looks at the Bluetooth phase, 2 asks to restart
            // authorization, 3 moves from ConfirmRisk to SelectFirmware, and 4 starts flashing or
            // records FlashLocked while a flash is busy.
            int step = state.step.ordinal();
            if (step != 0) {
               FlashViewModel viewModel = (FlashViewModel) second;
               MutableState pendingAction = (MutableState) third;
               if (step != 1) {
                  if (step != 2) {
                     if (step != 3) {
                        if (step != 4) {
                           throw new NoWhenBranchMatchedException();
                        }
                        if (state.flashBusy) {
                           pendingAction.setValue(AuthorizationAction.FlashLocked);
                        } else {
                           viewModel.startFlash();
                        }
                     } else if (viewModel.getState().step == FlowStep.ConfirmRisk) {
                        viewModel.setState(JourneyUiState.copy(viewModel.getState(), FlowStep.SelectFirmware, null, false, null, null, null, null, null,
                              null, false, null, null, null, false, false, null, null, null, null, false,
                              null, null, 0.0F, null, false, 67092478));
                     }
                  } else {
                     pendingAction.setValue(AuthorizationAction.RestartAuthorization);
                  }
               } else {
                  // Phase 0 returns to EnterCode only while the live state is still Bluetooth with
                  // SelectDevice, phase 1 asks to cancel the connection, and phases 2 and 3 do
                  // nothing.
                  int phase = state.bluetoothPhase.ordinal();
                  if (phase != 0) {
                     if (phase != 1) {
                        if (phase != 2 && phase != 3) {
                           throw new NoWhenBranchMatchedException();
                        }
                     } else {
                        pendingAction.setValue(AuthorizationAction.CancelConnection);
                     }
                  } else if (viewModel.getState().step == FlowStep.Bluetooth && viewModel.getState().bluetoothPhase == AuthorizationStep.SelectDevice) {
                     // The activation session is reset before the state steps back to EnterCode.
                     viewModel.bleAuth.activation.reset();
                     viewModel.setState(JourneyUiState.copy(viewModel.getState(), FlowStep.EnterCode, null, false, null, null, null, null, null, null,
                           false, null, null, null, false, false, null, null, null, null, false, null,
                           null, 0.0F, null, false, 67107918));
                  }
               }
            }

            return unit;
         }
         case 2: {
            ((MutableState) third).setValue(null);
            // The pending-action holder in third has already been cleared, so the action is
            // removed even when the branch below does nothing.
            int action = ((AuthorizationAction) first).ordinal();
            FlashViewModel viewModel = (FlashViewModel) second;
            // Ordinal 0 cancels the connection, 1 restarts authorization, and 2 only clears the
            // pending action.
            if (action != 0) {
               if (action != 1) {
                  if (action != 2) {
                     throw new NoWhenBranchMatchedException();
                  }
               } else {
                  int order = viewModel.getState().step.order;
                  FlowStep enterCode = FlowStep.EnterCode;
                  // A restart needs a live step order of at least 2 and no flash in progress; the
                  // running job is cancelled and dropped, the activation reset, and the whole
                  // state replaced by a fresh JourneyUiState.
                  if (order >= 2 && !viewModel.getState().flashBusy) {
                     Job activeJob = viewModel.activeJob;
                     if (activeJob != null) {
                        activeJob.cancel(null);
                     }

                     viewModel.activeJob = null;
                     viewModel.bleAuth.activation.reset();
                     viewModel.setState(new JourneyUiState());
                  }
               }
            } else {
               viewModel.cancelConnect();
            }

            return unit;
         }
         case 3: {
            // The text in second is copied under a fixed label; without a clipboard service the
            // copy is skipped, but the callback in third still runs.
            ClipboardManager clipboard = ((Context) first).getSystemService(ClipboardManager.class);
            if (clipboard != null) {
               clipboard.setPrimaryClip(ClipData.newPlainText("诊断信息", (String) second));
            }

            ((Function0) third).invoke();
            return unit;
         }
         case 4: {
            Request.Builder builder = new Request.Builder();
            ApiClient client = (ApiClient) first;
            // The path in second is concatenated onto the base address with no separator added.
            builder.url("https://api.backend.example" + (String) second);
            // The body is the UTF-8 bytes of third, sent with the client's media type.
            builder.method("POST", RequestBody.create(StringsKt.encodeToByteArray((String) third), client.mediaType));
            // Returns the unbuilt builder; calling build() is left to the caller.
            return builder;
         }
         case 5:
            // Nothing happens while the snapshot in first is busy. Otherwise the live state is
            // checked again, and only if it is idle too are the jobs stopped and the state copied.
            // The callback in third runs whenever the snapshot is idle.
            if (!((MaintenanceUiState) first).busy) {
               MaintenanceViewModel viewModel = (MaintenanceViewModel) second;
               if (!viewModel.getState().busy) {
                  Job currentJob = viewModel.currentJob;
                  if (currentJob != null) {
                     currentJob.cancel(null);
                  }

                  // currentJob is cleared after cancelling, while countdownJob is cancelled but
                  // its field keeps the job.
                  viewModel.currentJob = null;
                  Job countdownJob = viewModel.countdownJob;
                  if (countdownJob != null) {
                     countdownJob.cancel(null);
                  }

                  viewModel.setState(MaintenanceUiState.copy$default(viewModel.getState(), null, false, false, null, null, null, false, null, 0, null, 635));
               }

               ((Function0) third).invoke();
            }

            return unit;
         case 6: {
            ((MutableState) third).setValue(Boolean.FALSE);
            Integer code = ((BfgPlatformDto) second).code;
            ((Function1) first).invoke(code);
            return unit;
         }
         default: {
            ((MutableState) third).setValue(Boolean.FALSE);
            Integer code = ((BfgTierDto) second).code;
            ((Function1) first).invoke(code);
            return unit;
         }
      }
   }
}
