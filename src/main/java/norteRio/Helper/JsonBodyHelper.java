/*
 * Boolean predicates for checking request body values. Unlike ArgumentHelper, they report a
 * condition by returning true when it holds instead of throwing, so a true result from a string
 * check means the value is unusable. The numeric checks compare an int against zero, a single
 * comparator or a min and max range.
 */
package norteRio.Helper;

public abstract class JsonBodyHelper {

    public static boolean checkIsNull(Object object) {
        if(object == null)
        {
            return true;
        }else {
            return false;
        }
    }

    public static boolean checkIsEmpty(String string) {
        if(string.isEmpty())
        {
            return true;
        }else {
            return false;
        }
    }

    public static boolean checkIsBlank(String string) {
        if(string.isBlank())
        {
            return true;
        }else {
            return false;
        }
    }

    public static boolean checkIsBlankOrEmpty(String string) {
        if((string.isEmpty() || string.isBlank()))
        {
            return true;
        }else {
            return false;
        }
    }

    /**
     * checkIsNull runs first and the || short-circuits, so a null never reaches isEmpty; every
     * other string check throws NullPointerException on null.
     */
    public static boolean checkIsNullOrBlankOrEmpty(String string) {
        if(checkIsNull(string) || checkIsBlankOrEmpty(string))
        {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Zero counts as positive here; checkIsStrictlyPositive is the variant that rejects it.
     */
    public static boolean checkIsPositive(int value){
        if(value >= 0){
            return true;
        }else{
            return false;
        }
    }

    public static boolean checkIsStrictlyPositive(int value){
        if(value > 0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The comparison is strict, so equal values return false.
     */
    public static boolean checkIsHigherThan(int value, int comparator){
        if(value > comparator){
            return true;
        }else {
            return  false;
        }
    }

    public static boolean checkIsEqual(int value, int comparator){
        if(value == comparator){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Both bounds are exclusive: value 5 with min 5 and max 10 gives false here, while
     * checkIsBetween, which includes both ends, gives true.
     */
    public static boolean checkIsStrictlyBetween(int value, int min, int max){
        if((min < value) && (value < max)){
            return  true;
        }else{
            return false;
        }
    }

    public static boolean checkIsBetween(int value, int min, int max){
        if((min <= value) && (value <= max)){
            return  true;
        }else{
            return false;
        }
    }





}
