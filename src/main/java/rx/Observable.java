/*
 * Holds an on-subscribe and builds new instances through create, which rejects a null argument and
 * reports other construction failures to the plugin hook. subscribeOn wraps this instance and a
 * scheduler in a new on-subscribe. Each call therefore returns a fresh Observable and leaves this
 * one unchanged. The shared EMPTY and NEVER instances are built when the class loads.
 */
package rx;

import rx.plugins.ObservableHook;
import rx.plugins.Plugins;

public class Observable {

    static final Observable EMPTY = create(new EmptyOnSubscribe());
    static final Observable NEVER = create(new NeverOnSubscribe());

    /**
     * Static fields initialize in text order, so HOOKS is still null while EMPTY and NEVER are
     * created; create only reads it on failure.
     */
    final static ObservableHook HOOKS = Plugins.getInstance().getObservableHook();

    /**
     * 创建整合观察者的方法类
     */
    public interface OnSubscribe {
    }

    public static Observable create(OnSubscribe f) {
        requireNonNull(f);
        try {
            return new Observable(f);
        } catch (NullPointerException e) { // NOPMD
            // A NullPointerException is rethrown unchanged, so the hook sees only other failures.
            throw e;
        } catch (Throwable t) {
            HOOKS.onError(t);
            // Other throwables become the cause of an unchecked NullPointerException, so create
            // needs no throws clause.
            throw nullPointerException(t);  // NOPMD
        }
    }


    static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    static NullPointerException nullPointerException(Throwable cause) {
        NullPointerException npe =
                new NullPointerException(
                        "Actually not, but can't pass out an exception otherwise...");
        npe.initCause(cause);
        return npe;
    }

    private final OnSubscribe onSubscribe;

    protected Observable(OnSubscribe f) {
        //这里是拿到了观察者的回调方法
        this.onSubscribe = f;
    }

    public final Observable subscribeOn(Scheduler scheduler) {
        requireNonNull(scheduler);
        // This instance becomes the parent kept by the new on-subscribe.
        return create(new SubscribeOnSubscribe(this , scheduler));
    }
}
