/*
 * On-subscribe with no behaviour, used to build Observable's shared EMPTY instance.
 */
package rx;

final class EmptyOnSubscribe implements Observable.OnSubscribe {
    EmptyOnSubscribe() {
    }
}
