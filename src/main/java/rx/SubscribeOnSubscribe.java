/*
 * Keeps the source Observable and the scheduler passed to subscribeOn; it stores both and adds no
 * behaviour.
 */
package rx;

class SubscribeOnSubscribe implements Observable.OnSubscribe {


    final Observable parent ;
    final Scheduler scheduler ;

    SubscribeOnSubscribe(Observable parent, Scheduler scheduler ) {
        this.parent = parent;
        this.scheduler = scheduler;
    }

}
