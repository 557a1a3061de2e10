/*
 * Cache key for one typeface load: family, weight, style, synthesis and an optional loader key.
 * FontTypefaceLoader's LruCache finds entries by this type's equals and hashCode, so both must
 * cover the same fields and agree on them.
 */
package font.cache;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
   public final TextDecoration fontFamily;
   public final FontWeightDef fontWeight;
   public final int fontStyle;
   public final int fontSynthesis;
   public final Object resourceLoaderCacheKey;

   public TypefaceRequest(TextDecoration fontFamily, FontWeightDef fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
      this.fontFamily = fontFamily;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.fontSynthesis = fontSynthesis;
      this.resourceLoaderCacheKey = resourceLoaderCacheKey;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TypefaceRequest)) {
         return false;
      } else {
         TypefaceRequest request = (TypefaceRequest)other;
         TextDecoration family = request.fontFamily;
         // The family is compared with its own equals, which for NamedFontFamily means the same
         // instance.
         if(!Intrinsics.areEqual(this.fontFamily, family)) {
            return false;
         } else if(!Intrinsics.areEqual(this.fontWeight, request.fontWeight)) {
            return false;
         } else if(!FontStyle.isSame(this.fontStyle, request.fontStyle)) {
            // Style and synthesis are raw ints, compared through FontStyle.isSame and
            // FontSynthesis.isSynthesis.
            return false;
         } else if(!FontSynthesis.isSynthesis(this.fontSynthesis, request.fontSynthesis)) {
            return false;
         } else if(!Intrinsics.areEqual(this.resourceLoaderCacheKey, request.resourceLoaderCacheKey)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      TextDecoration family = this.fontFamily;
      int familyHash;
      if(family == null) {
         familyHash = 0;
      } else {
         familyHash = family.hashCode();
      }

      // fontWeight must not be null here. For example, a null family, weight 400, style 0,
      // synthesis 1 and a null key give 400*31 = 12400, then 384400, then 385401... rather
      // (384400+1)*31 = 11916431, plus 0.
      int hash = (familyHash * 31 + this.fontWeight.weight) * 31;
      int withStyle = (hash + Integer.hashCode(this.fontStyle)) * 31;
      int withSynthesis = (withStyle + Integer.hashCode(this.fontSynthesis)) * 31;
      Object key = this.resourceLoaderCacheKey;
      int keyHash;
      if(key != null) {
         keyHash = key.hashCode();
      } else {
         keyHash = 0;
      }

      return withSynthesis + keyHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TypefaceRequest(fontFamily=").append(this.fontFamily).append(", fontWeight=")
            .append(this.fontWeight).append(", fontStyle=");
      int style = this.fontStyle;
      String styleText;
      // The style text is worked out the same way as in FontStyle.toString.
      if(FontStyle.isSame(style, 0)) {
         styleText = "Normal";
      } else if(FontStyle.isSame(style, 1)) {
         styleText = "Italic";
      } else {
         styleText = "Invalid";
      }

      // Synthesis is printed through FontSynthesis.toDebugString and not as its raw int.
      return builder.append((Object)styleText).append(", fontSynthesis=").append((Object)FontSynthesis.toDebugString(this.fontSynthesis))
            .append(", resourceLoaderCacheKey=").append(this.resourceLoaderCacheKey).append(')').toString();
   }
}
