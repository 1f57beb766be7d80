package app.bootstrap;

import android.text.TextUtils;

import app.callbacks.LoadCallback;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.util.CacheUsageTracker;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Falls back to the cached JSON copy of a startup request, or hands the error on when there is none. */
public final class InitialDataLoader implements Runnable {

   /**
    * Kind selects the cached entry: 0 initial data, 1 showcase, anything else review sort options.
    */
   public final int kind;
   public final AppInitializer session;
   public final ApiException error;
   public final int retryCount;

   /**
    * The error and retry count are kept only to pass on if no cached copy can be used.
    */
   public InitialDataLoader(AppInitializer s, ApiException e, int rc, int k) { session = s; error = e; retryCount = rc; kind = k; }

   /**
    * Hands the request's error on to the load callback, which offers a retry; nothing is reported when
    * no callback is set, so startup then waits with no result.
    */
   private void reportError() {
      LoadCallback errorHandler = session.callback;
      if (errorHandler != null) {
         errorHandler.onLoadFailed(session, error, retryCount, new ConfirmCollectionCallback(session, 0));
      }
   }

   @Override
   public void run() {
      switch (kind) {
         case 0: {
            AppInitializer session = this.session;
            String json = session.prefs.getString("initialDataJson", null);
            // An empty string counts as no cache, same as a missing key.
            if (!TextUtils.isEmpty(json)) {
               CacheUsageTracker.getInstance().logCacheUsage("initialData");
               Gson gson = session.buildGson();
               try {
                  // A cached copy that fails to parse is handled like a missing one, by reporting
                  // the original request error.
                  session.applyInitialData(gson.fromJson(json, InitialDataConfigDto.class));
               } catch (Exception e) {
                  reportError();
               }
            } else {
               reportError();
            }
            break;
         }
         case 1: {
            AppInitializer session = this.session;
            String json = session.prefs.getString("showcaseJson", null);
            if (!TextUtils.isEmpty(json)) {
               CacheUsageTracker.getInstance().logCacheUsage("showcase");
               Type type = new ShowcaseItemsCallback(session).type;
               try {
                  List items = (List) session.buildGson().fromJson(json, type);
                  // The request is settled by its cached copy, as an answered one is (MultiTaskRunnable).
                  session.loadedSections.remove("showcase");
                  // As in case 0, a parse failure is handled by reporting the original request error.
                  session.saveShowcaseItems(items, true);
               } catch (Exception e) {
                  reportError();
               }
            } else {
               reportError();
            }
            break;
         }
         default: {
            AppInitializer session = this.session;
            String json = session.prefs.getString("reviewSortJson", null);
            if (!TextUtils.isEmpty(json)) {
               CacheUsageTracker.getInstance().logCacheUsage("reviewSort");
               Type type = new CollectionTypeToken(session).type;
               try {
                  ArrayList list = (ArrayList) session.buildGson().fromJson(json, type);
                  // Stores the options globally, then clears the pending entry so checkAllLoaded can
                  // see this request as done.
                  BelritoApplication.instance.reviewSortOptions = list;
                  session.loadedSections.remove("reviewSort");
                  session.notifyLoaded();
               } catch (Exception e) {
                  reportError();
               }
            } else {
               reportError();
            }
            break;
         }
      }
   }
}
