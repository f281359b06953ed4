package norteRio.Entities.Public;

/** Ping response
 * @Description : Ping response used as default, and simple server response.
 */
public class Public_Ping {

/**
 * Same fixed reply as the protected ping. Nothing here changes it.
 */
protected String response = "Pong !";

}
