package fitness.internal;

/**
 * Empty public interface declaring no methods; implementing it adds no behaviour.
 */
public interface FitnessMarker {
}
