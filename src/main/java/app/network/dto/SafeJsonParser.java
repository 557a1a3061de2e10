/*
 * Turns a JSON error body into an ApiError, or null when the body holds nothing usable, and does
 * not let decoding exceptions escape.
 */
package app.network.dto;

public abstract class SafeJsonParser {
   /**
    * One shared Json instance, built from Json.Default and the builder passed alongside it, which
    * every parse call uses.
    */
   public static final kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, new app.flash.LambdaDispatcher(13));

   // Returns null for blank input, undecodable JSON, or a response whose code and message are both blank.
   public static ApiError parse(String text) {
      if(text != null && !kotlin.text.StringsKt.isBlank(text)) {
         Object outcome;
         try {
            WireResponse response = (WireResponse)json.decodeFromString(WireResponse.Companion.serializer(), text);
            boolean codeBlank = kotlin.text.StringsKt.isBlank(response.code);
            String message = response.message;
            if(codeBlank && kotlin.text.StringsKt.isBlank(message)) {
               outcome = null;
            } else {
               String requestId = response.requestId;
               // A blank requestId or downloadUrl becomes null, so callers see a value only when
               // it has content; code and message are passed through as decoded.
               String nonBlankRequestId = requestId == null || kotlin.text.StringsKt.isBlank(requestId) ? null : requestId;
               String downloadUrl = response.downloadUrl;
               String nonBlankDownloadUrl = downloadUrl == null || kotlin.text.StringsKt.isBlank(downloadUrl) ? null : downloadUrl;
               outcome = new ApiError(response.code, message, nonBlankRequestId, nonBlankDownloadUrl);
            }
         } catch (Throwable e) {
            // Any Throwable raised in the try block, including one from the ApiError constructor,
            // is wrapped as a Result failure and then mapped to null below.
            outcome = kotlin.ResultKt.createFailure(e);
         }

         if(outcome instanceof kotlin.Result.Failure) {
            outcome = null;
         }

         return (ApiError)outcome;
      } else {
         return null;
      }
   }
}
