package fitness.internal;

/** The history API's daily-total reads; DailyTotalCall is made on its behalf. */
final class DailyTotalApiImpl {
}
