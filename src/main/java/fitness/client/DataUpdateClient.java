package fitness.client;

/** The client that registers and unregisters data-update listeners; its remote calls are RegisterDataUpdateCall and UnregisterDataUpdateCall. */
public class DataUpdateClient {
}
