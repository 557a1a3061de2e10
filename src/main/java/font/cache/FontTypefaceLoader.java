package font.cache;

import app.ble.mainthread.MainDispatcher;
import app.collection.LruMap;
import app.compat.DelayPolicy;
import app.context.ContextElement;
import app.core.FlashHandler;
import app.coroutines.CoroutineLauncher;
import app.coroutines.ResultHandler;
import app.dispatch.DispatcherHolder;
import app.util.ListUtils;

/**
 * Loads typefaces through a shared cache, and only entries marked final are kept in it.
 */
public final class FontTypefaceLoader implements FontLoader {
   public final StepFunction loader;
   public final FontWeightResolver matcher;
   public final DelayPolicy cache;
   public final FontHandlers dispatcher;
   public final StepFunction cacheLock;

   public FontTypefaceLoader(StepFunction platformLoader, DefaultFontWeightResolver matcher) {
      DelayPolicy defaultCache = FontCacheDefaults.defaultCache;
      this.loader = platformLoader;
      this.matcher = matcher;
      this.cache = defaultCache;
      ContextElement emptyContext = ContextElement.instance;
      FontHandlers handlers = new FontHandlers();
      MainDispatcher mainDispatcher = DispatcherHolder.main;
      FontExceptionHandler exceptionHandler = FontHandlers.exceptionHandler;
      exceptionHandler.getClass();
      // Work launched here uses the font exception handler, which drops every failure.
      CoroutineLauncher.launch(ListUtils.createScope(exceptionHandler, mainDispatcher).with(emptyContext).with(new ResultHandler(null)));
      this.dispatcher = handlers;
      this.cacheLock = new StepFunction(2, false);
      new FontPreloader(0, this);
   }

   /**
    * Cache lookup and store run under the cache lock, but the load runs outside it. Two callers
    * may both load the same request, and the first final result stored wins.
    */
   public CachedTypeface loadTypeface(TypefaceRequest request) {
      DelayPolicy cache = this.cache;
      FlashHandler loadAction = new FlashHandler(this, 5, request);
      CachedTypeface result;
      synchronized((StepFunction)cache.primary) {
         result = (CachedTypeface)((LruMap)cache.secondary).get(request);
         if(result != null) {
            if(result.isFinal) {
               return result;
            }

            // Entries that are not final are dropped and loaded again.
            ((LruMap)cache.secondary).remove(request);
         }
      }

      try {
         // Any exception from the load is rethrown as IllegalStateException with the cause
         // attached.
         result = (CachedTypeface)loadAction.invoke(new FlashHandler(cache, 6, request));
      } catch (Exception e) {
         throw new IllegalStateException("Could not load font", e);
      }

      synchronized((StepFunction)cache.primary) {
         // A result is stored only if it is final and no other caller stored one meanwhile, so an
         // existing entry is never replaced.
         if(((LruMap)cache.secondary).get(request) == null && result.isFinal) {
            ((LruMap)cache.secondary).put(request, result);
         }

      }

      return result;
   }

   public CachedTypeface resolveTypeface(TextDecoration family, FontWeightDef weight, int style, int synthesis) {
      FontWeightResolver matcher = this.matcher;
      matcher.getClass();
      // The request is keyed by the resolved weight, not by the weight passed in.
      FontWeightDef resolvedWeight = matcher.resolveWeight(weight);
      this.loader.getClass();
      return this.loadTypeface(new TypefaceRequest(family, resolvedWeight, style, synthesis, null));
   }
}
