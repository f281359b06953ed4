package norteRio.Entities.Admin;

/** Class that represent a ping response. */
public class Admin_Ping {

    protected String response;

    public Admin_Ping() {
        // Fixed reply that lets a caller test reachability without touching server state.
        this.response = "Pong !";
    }
}
