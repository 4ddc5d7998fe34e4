/*
 * Holds a blocking subscriber adapted into Single's on-subscribe form. The constructor wraps it
 * together with a back-reference to this object. The hook is read from the plugin registry once,
 * at class load.
 */
package rx;

import rx.plugins.BlockingSingleHook;
import rx.plugins.Plugins;

public class BlockingSingle<T> {

    static BlockingSingleHook hooks = Plugins.getInstance().getBlockingSingleHook();

    public interface BlockingSubscriber<T> {
    }

    final Single.SingleOnSubscribe<T> onSubscribe ;
    protected BlockingSingle(BlockingSubscriber<T> f){
        onSubscribe = new BlockingSubscriberAdapter(this , f);
    }

}
