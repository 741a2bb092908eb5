/*
 * Package-private class with only an empty constructor and no members.
 */
package fitness.internal;

final class FitnessHelper {
    FitnessHelper() {
    }
}
