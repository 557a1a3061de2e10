package app.network.dto;

import androidx.compose.runtime.MutableState;
import app.bfg.ui.ModelOption;
import app.bfg.ui.ModelSelection;
import app.diagnostics.LogHub;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import okhttp3.Response;
import okhttp3.ResponseBody;

// Holds two lambda bodies; $r8$classId selects the one that runs.
public final class ApiCallHandler implements Function1 {
    /**
     * Picks the lambda body; 0 handles an HTTP response, any other value handles a platform-code
     * selection.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    ApiClient enrollService = (ApiClient) this.f$0;
                    Response httpResponse = (Response) obj;
                    String method = (String) this.f$1;
                    String path = (String) this.f$2;
                    Function1 function1 = (Function1) this.f$3;
                    ResponseBody responseBody = httpResponse.body();
                    // Success: body is read once and passed on; a missing body becomes an empty
                    // string.
                    if (httpResponse.isSuccessful()) {
                        String stringAndClose = responseBody != null ? responseBody.string() : null;
                        String body = stringAndClose == null ? "" : stringAndClose;
                        LogHub.INSTANCE.logVerbose("ApiClient", method + ' ' + path + " -> " + httpResponse.code());
                        // The caller-supplied function turns the raw body into the result.
                        return function1.invoke(body);
                    }
                    String stringAndClose2 = responseBody != null ? responseBody.string() : null;
                    if (stringAndClose2 == null) {
                        stringAndClose2 = "";
                    }
                    // Error bodies are cut to 4096 characters before parsing and carrying in the
                    // exception.
                    String strTruncate = StringsKt.take(stringAndClose2, 4096);
                    // a body that is not an error DTO leaves the error code empty
                    Object errorCode;
                    try {
                        errorCode = ((ApiErrorDto) enrollService.json.decodeFromString(ApiErrorDto.Companion.serializer(), strTruncate)).code;
                    } catch (Throwable th) {
                        errorCode = ResultKt.createFailure(th);
                    }
                    // A parse failure yields an empty error code instead of masking the HTTP
                    // error.
                    String parsedCode = (String) (!(errorCode instanceof Failure) ? errorCode : null);
                    // Always throws for non-success responses, carrying status, parsed code,
                    // method and path.
                    throw new FirmwareException(httpResponse.code(), parsedCode == null ? "" : parsedCode, method + ' ' + path + " HTTP " + httpResponse.code(), ApiClient.retryAfterMs(enrollService, httpResponse));
                }
                default: {
                    // Receives the chosen platform code and stores it before resolving the model.
                    Integer num = (Integer) obj;
                    int platformCode = num.intValue();
                    MutableState mutableState2 = (MutableState) this.f$0;
                    mutableState2.setValue(num);
                    MutableState mutableState22 = (MutableState) this.f$1;
                    ModelOption modelOptionV = null;
                    // With no tier chosen, nothing is looked up and the null result clears the
                    // tier.
                    Number number2 = (Integer) mutableState22.getValue();
                    if (number2 != null) {
                        int tierCode = number2.intValue();
                        ModelSelection modelSelection = (ModelSelection) this.f$2;
                        BfgProfileDto scanFlowRunner = (BfgProfileDto) this.f$3;
                        ModelOption modelOption = modelSelection.current;
                        if (modelOption != null) {
                            // The current selection is kept only if both tier and platform match;
                            // otherwise a lookup runs.
                            if (modelOption.tierCode != tierCode || modelOption.platformCode != platformCode) {
                                modelOption = null;
                            }
                            if (modelOption == null) {
                                modelOption = ModelOption.findModelOption(scanFlowRunner, tierCode, platformCode);
                            }
                        } else {
                            modelOption = ModelOption.findModelOption(scanFlowRunner, tierCode, platformCode);
                        }
                        modelOptionV = modelOption;
                    }
                    // no matching model: clear the tier selection
                    if (modelOptionV == null) {
                        mutableState22.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged through Function1, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic cast lets a checked Throwable escape without a throws clause; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ApiCallHandler(Object capture0, Object capture1, Object capture2, Object capture3, int classId) {
        this.$r8$classId = classId;
        this.f$0 = capture0;
        this.f$1 = capture1;
        this.f$2 = capture2;
        this.f$3 = capture3;
    }
}
