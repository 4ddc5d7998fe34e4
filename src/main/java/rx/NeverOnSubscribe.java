/*
 * On-subscribe with no behaviour, used to build Observable's shared NEVER instance.
 */
package rx;

final class NeverOnSubscribe implements Observable.OnSubscribe {
    NeverOnSubscribe() {
    }
}
