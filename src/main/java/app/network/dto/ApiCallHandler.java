/*
 * Implements one Function1 whose behaviour depends on classId. With classId 0 it turns an OkHttp
 * Response into a result: on success the body text goes to the parser function in capture3. On any
 * other status the body is read, decoded as an error DTO where possible, and thrown as a
 * FirmwareException with status, error code, request label and retry delay. Any other classId
 * handles a newly picked platform code: it stores the code in a Compose state and clears the tier
 * state when no model option fits the tier and platform pair.
 */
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

// Holds two lambda bodies; classId selects the one that runs.
public final class ApiCallHandler implements Function1 {
    /**
     * 0 selects the HTTP response branch; every other value runs the platform-selection branch.
     */
    public final int classId;
    /**
     * In branch 0, capture0 to capture3 hold the ApiClient, the method, the path and the parser.
     * In the other branch they hold the platform state, the tier state, the ModelSelection and the
     * BfgProfileDto.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    @Override
    public final Object invoke(Object obj) {
        // Every throwable is caught here and rethrown unchanged through sneakyThrow. This includes
        // the FirmwareException built below and I/O errors from reading the body, and it is needed
        // because Function1.invoke declares no checked exceptions.
        try {
            switch (this.classId) {
                case 0: {
                    ApiClient apiClient = (ApiClient) this.capture0;
                    Response httpResponse = (Response) obj;
                    String method = (String) this.capture1;
                    String path = (String) this.capture2;
                    Function1 parse = (Function1) this.capture3;
                    ResponseBody responseBody = httpResponse.body();
                    if (httpResponse.isSuccessful()) {
                        // string() reads the whole body. A response without a body becomes "", so
                        // the parser never receives null.
                        String stringAndClose = responseBody != null ? responseBody.string() : null;
                        String body = stringAndClose == null ? "" : stringAndClose;
                        LogHub.INSTANCE.logVerbose("ApiClient", method + ' ' + path + " -> " + httpResponse.code());
                        return parse.invoke(body);
                    }
                    String stringAndClose2 = responseBody != null ? responseBody.string() : null;
                    if (stringAndClose2 == null) {
                        stringAndClose2 = "";
                    }
                    // A body longer than 4096 characters is cut before decoding. If the cut text
                    // no longer parses, the error code stays empty.
                    String strTruncate = StringsKt.take(stringAndClose2, 4096);
                    // a body that is not an error DTO leaves the error code empty
                    Object errorCode;
                    try {
                        errorCode = ((ApiErrorDto) apiClient.json.decodeFromString(ApiErrorDto.Companion.serializer(), strTruncate)).code;
                    } catch (Throwable th) {
                        // A decode error is kept as a Result failure instead of propagating, so a
                        // body that is not JSON still ends in the FirmwareException below.
                        errorCode = ResultKt.createFailure(th);
                    }
                    String parsedCode = (String) (!(errorCode instanceof Failure) ? errorCode : null);
                    // The message has the form method, space, path, " HTTP ", status; for example,
                    // GET, /x and 503 give "GET /x HTTP 503". retryAfterMs derives the delay from
                    // this response through the ApiClient.
                    throw new FirmwareException(httpResponse.code(), parsedCode == null ? "" : parsedCode, method + ' ' + path + " HTTP " + httpResponse.code(), ApiClient.retryAfterMs(apiClient, httpResponse));
                }
                default: {
                    Integer num = (Integer) obj;
                    int platformCode = num.intValue();
                    MutableState platformState = (MutableState) this.capture0;
                    // The new platform is stored before the tier check, so it stays set even when
                    // the tier is cleared below.
                    platformState.setValue(num);
                    MutableState tierState = (MutableState) this.capture1;
                    ModelOption matchedOption = null;
                    Number number2 = (Integer) tierState.getValue();
                    // With no tier chosen, matchedOption stays null and the tier state is set to
                    // null again.
                    if (number2 != null) {
                        int tierCode = number2.intValue();
                        ModelSelection modelSelection = (ModelSelection) this.capture2;
                        BfgProfileDto profile = (BfgProfileDto) this.capture3;
                        ModelOption modelOption = modelSelection.current;
                        if (modelOption != null) {
                            // The current selection is kept only when both its tier and its
                            // platform equal the new pair. For example, with a current tier of 2
                            // and platform of 5, a new platform of 6 drops it, and findModelOption
                            // then searches the profile for tier 2, platform 6.
                            if (modelOption.tierCode != tierCode || modelOption.platformCode != platformCode) {
                                modelOption = null;
                            }
                            if (modelOption == null) {
                                modelOption = ModelOption.findModelOption(profile, tierCode, platformCode);
                            }
                        } else {
                            modelOption = ModelOption.findModelOption(profile, tierCode, platformCode);
                        }
                        matchedOption = modelOption;
                    }
                    // no matching model: clear the tier selection
                    if (matchedOption == null) {
                        tierState.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), although the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * classId comes last; the four captures are passed in the order listed for the chosen branch.
     */
    public ApiCallHandler(Object capture0, Object capture1, Object capture2, Object capture3, int classId) {
        this.classId = classId;
        this.capture0 = capture0;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }
}
