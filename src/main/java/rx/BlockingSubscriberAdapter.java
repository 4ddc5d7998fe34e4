/*
 * Pairs a BlockingSingle with its subscriber so that the pair can stand where Single expects an
 * on-subscribe; it stores both references.
 */
package rx;

class BlockingSubscriberAdapter implements Single.SingleOnSubscribe {

    final BlockingSingle blocking ;
    final BlockingSingle.BlockingSubscriber subscriber ;

    BlockingSubscriberAdapter(BlockingSingle blocking, BlockingSingle.BlockingSubscriber subscriber) {
        this.blocking = blocking;
        this.subscriber = subscriber;
    }


}
