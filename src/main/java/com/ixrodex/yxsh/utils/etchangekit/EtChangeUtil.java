/*
 * Watches an EditText's text through RxBinding and tells a TextChangeListener, on every change
 * after subscription, whether the text length has reached a limit. observe creates an instance of
 * this class, registers it as a lifecycle observer on the hosting FragmentActivity, subscribes,
 * and hands the Disposable both to that instance and to a static field. The instance disposes its
 * own subscription on ON_DESTROY, while onDestory disposes only whatever the static field holds.
 */
package com.ixrodex.yxsh.utils.etchangekit;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EtChangeUtil implements LifecycleObserver {

    /**
     * Only the most recent subscription is held. Each observe call overwrites it, and onDestory
     * disposes whatever is stored here. Each screen's own subscription is disposed on its ON_DESTROY.
     */
    private static Disposable subscription;

    /**
     * Per-screen handle to the subscription made by the observe call that created this instance;
     * cleared after disposal on ON_DESTROY.
     */
    private Disposable ownSubscription;

    /**
     * 输入字符1个及其以上的时候
     */
    public static void observe(EditText editText, TextChangeListener<String> listener) {
        observe(editText, 1, listener);
    }

    public static void observe(final EditText editText, final int limit, final TextChangeListener<String> listener) {
        EtChangeUtil observer = null;
        try {
            // If reflection fails, the exception is only logged and observer stays null, so the
            // subscription below still starts but is not tied to the activity lifecycle. The
            // EditText's context must be a FragmentActivity, because the cast that follows is not
            // caught here.
            observer = EtChangeUtil.class.newInstance();
            ((FragmentActivity) editText.getContext()).getLifecycle().addObserver(observer);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // textChanges emits the current text on subscribe. skip(1) drops that initial value.
        subscription = RxTextView.textChanges(editText).skip(1).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                CharSequence sequence = (CharSequence) o;
                // Checked on every change, so both callbacks can fire repeatedly: with limit 3,
                // typing "ab" calls onBelowLimit, "abc" calls onReachLimit, and deleting back to
                // "ab" calls onBelowLimit again.
                if(sequence.length() >= limit){
                    listener.onReachLimit(sequence.toString());
                }else{
                    listener.onBelowLimit(sequence.toString());
                }
            }
        });
        if (observer != null) {
            observer.ownSubscription = subscription;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onOwnerDestroy(){
        if(ownSubscription!=null){
            ownSubscription.dispose();
            // Clears the static field only if it still points at this screen's subscription, so a
            // later observe call made elsewhere keeps its reference.
            if(subscription==ownSubscription){
                subscription=null;
            }
            ownSubscription=null;
        }
    }

    /**
     * Disposes just the latest subscription; earlier ones from other observe calls are left to
     * their own ON_DESTROY handling.
     */
    public static void onDestory(){
        if(subscription!=null){
            subscription.dispose();
            subscription=null;
        }
    }
}
