package app.activation;

import android.content.ComponentCallbacks2;
import android.content.Context;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Undoes a registration on dispose; kind selects which target/argument pair is handled.
public final class ActionDisposable implements DisposableEffectResult {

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
        	LifecycleOwner lifecycleOwner = (LifecycleOwner) target;
        	LifecycleStateObserver screenObserver = (LifecycleStateObserver) argument;
        	lifecycleOwner.getLifecycle().removeObserver(screenObserver);
            return;

         case 1:
        	LifecycleOwner lifecycleOwner2 = (LifecycleOwner) target;
          	LifecycleEventObserver eventObserver2 = (LifecycleEventObserver) argument;
          	lifecycleOwner2.getLifecycle().removeObserver(eventObserver2);
            return;
         case 2:
        	LifecycleOwner lifecycleOwner3 = (LifecycleOwner) target;
         	LifecycleEventObserver eventObserver3 = (LifecycleEventObserver) argument;
         	lifecycleOwner3.getLifecycle().removeObserver(eventObserver3);
            return;
         // Kinds 3 to 6 were onDispose bodies of library composables sharing this class;
         // they work on internals of those libraries (not public API, names lost). The
         // real libraries now run their own copies and nothing in the app creates these kinds, so
         // the lines are kept below as a comment only.
         /*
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
            // A key leaving composition is recorded as previously composed; composing it again
            // removes it.
            ((Registry)target).entries.add(argument);
            return;
         */
         case 7:
            ((Context)target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) argument);
            return;
         case 8:
            ((Context)target).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) argument);
            return;
         default:
            // A pressable's DisposableEffect: cancel a press still held when it leaves.
            MutableState mutableState= (MutableState) target;
       	 	PressInteraction.Press press= (PressInteraction.Press) mutableState.getValue();
       	 	// Nothing happens if no playback event is held.
       	 	if(press!=null)
            {
       	 		PressInteraction.Cancel stopEvent=new PressInteraction.Cancel(press);
       	 		MutableInteractionSource interactionSource = (MutableInteractionSource) argument;
       	 		// A null interaction source skips the cancel notice, but the state is still cleared.
       	 		if(interactionSource!=null)
       	 		{
       	 			interactionSource.tryEmit(stopEvent);
       	 		}
       	 		// Clearing the state keeps a second dispose from sending another stop event.
       	 		mutableState.setValue(null);
            }
            return;
      }
   }
}
