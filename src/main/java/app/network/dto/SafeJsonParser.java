package app.network.dto;

public abstract class SafeJsonParser {
   public static final c3.p_2 json = p3.d_2.f(new B1.n_2(13));

   // Returns null for blank input, undecodable JSON, or a response whose code and message are both blank.
   public static ChannelInfo parse(String text) {
      // Null or blank text returns null without attempting to decode.
      if(text != null && !K2.j_2.n0(text)) {
         Object outcome;
         try {
            WireResponse response = (WireResponse)json.a(WireResponse.Companion.serializer(), text);
            boolean codeBlank = K2.j_2.n0(response.code);
            String message = response.message;
            if(codeBlank && K2.j_2.n0(message)) {
               outcome = null;
            } else {
               String requestId = response.requestId;
               // Blank requestId and downloadUrl become null, so callers only need a null check.
               String nonBlankRequestId = requestId == null || K2.j_2.n0(requestId) ? null : requestId;
               String downloadUrl = response.downloadUrl;
               String nonBlankDownloadUrl = downloadUrl == null || K2.j_2.n0(downloadUrl) ? null : downloadUrl;
               outcome = new ChannelInfo(response.code, message, nonBlankRequestId, nonBlankDownloadUrl);
            }
         } catch (Throwable e) {
            // Every decoding failure is captured as a failure value and turned into a null result
            // below, so this method does not throw for malformed JSON.
            outcome = o2.a_2.b(e);
         }

         if(outcome instanceof o2.k_2) {
            outcome = null;
         }

         return (ChannelInfo)outcome;
      } else {
         return null;
      }
   }
}
