/*
 * resolveTypeface passes the weight through the matcher and wraps the result in a TypefaceRequest.
 * loadTypeface then looks the request up in a shared cache, whose first part is the lock and whose
 * second part is an LruCache keyed by TypefaceRequest. On a miss it loads without holding the lock
 * and stores the result afterwards. TypefaceRequest's equals and hashCode therefore decide what
 * counts as a cache hit.
 */
package font.cache;

import androidx.compose.ui.text.caches.LruCache;
import androidx.compose.ui.text.font.PlatformFontLoader;
import androidx.compose.ui.text.platform.Synchronization_jvmKt;
import androidx.compose.ui.text.platform.SynchronizedObject;

import app.compat.DelayPolicy;
import app.core.FlashHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

/**
 * Loads typefaces through a shared cache, and only entries marked final are kept in it.
 */
// (The original implements FontFamily.Resolver, whose methods take Compose's own FontFamily and
// FontWeight; this copy uses the font.cache copies, so it implements no interface.)
public final class FontTypefaceLoader {
   public final PlatformFontLoader loader;
   public final FontWeightResolver matcher;
   public final DelayPolicy cache;
   public final FontHandlers dispatcher;
   public final SynchronizedObject cacheLock;

   public FontTypefaceLoader(PlatformFontLoader platformLoader, FontWeightResolver matcher) {
      DelayPolicy defaultCache = FontCacheDefaults.defaultCache;
      this.loader = platformLoader;
      this.matcher = matcher;
      // The cache is the static FontCacheDefaults.defaultCache, so all loaders built here share
      // the same entries.
      this.cache = defaultCache;
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      FontHandlers handlers = new FontHandlers();
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      FontExceptionHandler exceptionHandler = FontHandlers.exceptionHandler;
      exceptionHandler.getClass();
      CoroutineScopeKt.CoroutineScope(exceptionHandler.plus(mainDispatcher).plus(emptyContext).plus(SupervisorKt.SupervisorJob(null)));
      this.dispatcher = handlers;
      this.cacheLock = Synchronization_jvmKt.createSynchronizedObject();
      new FontPreloader(0, this);
   }

   public CachedTypeface loadTypeface(TypefaceRequest request) {
      DelayPolicy cache = this.cache;
      // The load runs through FlashHandler: loadAction is invoked with a second FlashHandler built
      // over the cache and the request, and its result is cast to CachedTypeface.
      FlashHandler loadAction = new FlashHandler(this, 5, request);
      CachedTypeface result;
      // The lookup holds the cache lock; a final hit returns at once without loading.
      synchronized((SynchronizedObject)cache.first) {
         result = (CachedTypeface)((LruCache)cache.second).get(request);
         if(result != null) {
            if(result.isFinal) {
               return result;
            }

            // Entries that are not final are dropped and loaded again.
            ((LruCache)cache.second).remove(request);
         }
      }

      // The load runs outside the lock, so other threads can use the cache meanwhile, and two
      // threads that miss the same request may both load it.
      try {
         result = (CachedTypeface)loadAction.invoke(new FlashHandler(cache, 6, request));
      } catch (Exception e) {
         // Any Exception becomes IllegalStateException("Could not load font"); Errors pass through
         // unwrapped.
         throw new IllegalStateException("Could not load font", e);
      }

      synchronized((SynchronizedObject)cache.first) {
         // The result is stored only if it is final and no entry appeared during the load, so the
         // first stored result stays. A non-final result is still returned but is loaded again on
         // the next call.
         if(((LruCache)cache.second).get(request) == null && result.isFinal) {
            ((LruCache)cache.second).put(request, result);
         }

      }

      return result;
   }

   public CachedTypeface resolveTypeface(TextDecoration family, FontWeightDef weight, int style, int synthesis) {
      FontWeightResolver matcher = this.matcher;
      // getClass() acts as a null check: a null matcher or loader throws before any request is
      // built.
      matcher.getClass();
      FontWeightDef resolvedWeight = matcher.resolveWeight(weight);
      this.loader.getClass();
      // Requests built here carry a null loader cache key, so they match only other requests with
      // a null key.
      return this.loadTypeface(new TypefaceRequest(family, resolvedWeight, style, synthesis, null));
   }
}
