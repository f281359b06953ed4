package norteRio.Entities.Protected;

/** Ping response
 * @Description : Ping response used as default, and simple server response.
 */
public class Protected_Ping {

/**
 * Fixed reply text. Nothing in this class changes it.
 */
protected String response = "Pong !";


}
