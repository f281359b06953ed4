/*
 * Holds a single field, type, fixed to the text "public".
 */
package norteRio.Entities.Public;

public class Public_Plugin {

protected String type = "public";

}
