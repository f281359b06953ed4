/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package norteRio.Entities.Protected;

public class Protected_Plugin {

}
