/*
 * Wraps an on-subscribe and derives new Singles from it. create passes the on-subscribe through
 * the plugin hook first. lift, map, onErrorReturn and subscribeOn each wrap the current
 * on-subscribe with an operator and return a new Single, leaving this one unchanged. subscribeOn
 * treats ScalarSingle as a special case. toBlocking hands this Single to SingleToBlocking and
 * wraps the result in a BlockingSingle.
 */
package rx;

import rx.functions.Func1;
import rx.internal.operators.OnSubscribeLift;
import rx.internal.operators.OperatorMap;
import rx.internal.operators.OperatorOnErrorReturn;
import rx.internal.operators.SingleSubscribeOn;
import rx.internal.operators.SingleToBlocking;
import rx.internal.util.ScalarSingle;
import rx.plugins.Plugins;
import rx.plugins.SingleHook;

public class Single<T> {

    final SingleOnSubscribe<T> onSubscribe;

    static final SingleHook hooks = Plugins.getInstance().getSingleHook();
    protected Single(SingleOnSubscribe<T> f) {
        onSubscribe = f;
    }

    public static <T> Single<T> create(SingleOnSubscribe<T> f) {
        // Whatever the hook returns becomes the stored on-subscribe, so the hook can replace or
        // wrap it.
        return new Single<T>(hooks.onCreate(f));
    }

    public final <R> Single<R> lift(final SingleOperator<? extends R, ? super T> lift) {
        // The constructor is called directly, so lifted Singles do not pass through
        // hooks.onCreate.
        return new Single<R>(new OnSubscribeLift<T, R>(onSubscribe , lift));
    }

    public BlockingSingle<T> toBlocking(){
        return new BlockingSingle<T>(SingleToBlocking.from(this));
    }

    /**
     * 转换的操作
     * 单个传入的是Func,回调是Action
     */
    public final <R> Single<R> map(Func1<? super T , ? extends R> func) {

        // map and onErrorReturn only pick an operator and delegate to lift.
        return lift(new OperatorMap<T , R>(func));
    }


    public final Single<T> onErrorReturn(Func1<Throwable , ? extends T> resumeFunc) {
       return lift(OperatorOnErrorReturn.create(resumeFunc));
    }

    public final Single<T> subscribeOn(Scheduler scheduler) {
        if(this instanceof ScalarSingle) {
            // A ScalarSingle uses its own scalarScheduleOn instead of being lifted.
            return ((ScalarSingle) this).scalarScheduleOn(scheduler);
        }
        return lift(new SingleSubscribeOn<T>(this , scheduler ));
    }

    public interface SingleOnSubscribe<T> {

    }

    public interface SingleOperator<R , T> extends Func1<Object , Object> {

    }

}
