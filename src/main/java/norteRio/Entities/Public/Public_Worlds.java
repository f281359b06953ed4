/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package norteRio.Entities.Public;

public class Public_Worlds {
}
