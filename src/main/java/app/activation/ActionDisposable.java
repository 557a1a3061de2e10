package app.activation;

import android.content.Context;
import android.view.View;
import app.compose.runtime.DisposableHandle;
import app.compose.runtime.MutableState2;
import app.lifecycle.LifecycleEventObserver;
import app.playback.PlaybackEvent;
import app.playback.PlaybackListener;
import app.playback.StopEvent;
import app.registry.Registry;
import app.ui.context.ComponentCallbacksListener;
import app.ui.context.ComponentCallbacksMonitor;
import app.ui.layout.AttachTracker;
import app.ui.view.ViewCompositionSupport;
import app.ui.view.ViewTags;
import app.util.Listener;
import app.util.ListenerHolder;
import app.util.Subscription;
import app.util.SubscriptionHolder;

// Undoes a registration on dispose; kind selects which target/argument pair is handled.
public final class ActionDisposable implements DisposableHandle {

	/**
	 * What the registration was made on; its type depends on kind.
	 */
	public final Object target;
	public final Object argument;
	/**
	 * Picks the undo action; values 0 to 8 are fixed, and anything else is taken as a playback
	 * state.
	 */
	public final int kind;
	public ActionDisposable(Object target, int kind, Object argument) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

   @Override
public final void dispose() {

      switch (kind) {
         case 0:
        	// Kinds 0 to 2 all remove an observer from the owner's lifecycle and differ only in
        	// observer type.
        	androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) target;
        	ScreenLifecycleObserver screenObserver = (ScreenLifecycleObserver) argument;
        	lifecycleOwner.d().f(screenObserver);
            return;

         case 1:
        	androidx.lifecycle.t_2 lifecycleOwner2 = (androidx.lifecycle.t_2) target;
          	LifecycleEventObserver eventObserver2 = (LifecycleEventObserver) argument;
          	lifecycleOwner2.d().f(eventObserver2);
            return;
         case 2:
        	androidx.lifecycle.t_2 lifecycleOwner3 = (androidx.lifecycle.t_2) target;
         	LifecycleEventObserver eventObserver3 = (LifecycleEventObserver) argument;
         	lifecycleOwner3.d().f(eventObserver3);
            return;
         case 3:
            ((SubscriptionHolder)target).registry.unregister((Subscription)argument);
            return;
         case 4:
            ((ListenerHolder)target).listeners.remove((Listener)argument);
            return;
         case 5:
            AttachTracker tracker = (AttachTracker)target;
            // The tag and attach listener are cleared only when the last attachment is released,
            // so nested users share one setup.
            if (--tracker.attachCount == 0) {
               int tagId = ViewTags.compositionTagId;
               View view = (View)argument;
               ViewCompositionSupport.clear(view, null);
               ViewTags.setTag(view, null);
               view.removeOnAttachStateChangeListener(tracker.attachListener);
            }

            return;
         case 6:
            ((Registry)target).entries.add(argument);
            return;
         case 7:
            ((Context)target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksListener) argument);
            return;
         case 8:
            ((Context)target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacksMonitor) argument);
            return;
         default:
            MutableState2 mutableState= (MutableState2) target;
       	 	PlaybackEvent playbackEvent= (PlaybackEvent) mutableState.getValue();
       	 	// Nothing happens if no playback event is held.
       	 	if(playbackEvent!=null)
            {
       	 		StopEvent stopEvent=new StopEvent(playbackEvent);
       	 		PlaybackListener listener = (PlaybackListener) argument;
       	 		// A null listener skips the stop notice, but the state is still cleared.
       	 		if(listener!=null)
       	 		{
       	 			listener.onEvent(stopEvent);
       	 		}
       	 		// Clearing the state keeps a second dispose from sending another stop event.
       	 		mutableState.setValue(null);
            }
            return;
      }
   }
}
