package norteRio.requestBody;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static norteRio.Helper.JsonBodyHelper.checkIsNull;

/**
 * Object representation of the requestBody.
 */
public class StopServer {
    public List<String> error = new ArrayList<String>();
    public boolean save;

    public StopServer(JsonObject requestBody) {
        // Because of the else-if, a missing body skips the 'save' check and yields one error.
        if (checkIsNull(requestBody))   this.error.add("Can't find parameter 'requestBody'");
        else if (checkIsNull(requestBody.get("save")))   this.error.add("Can't find parameter 'save'");

        // An empty error list guarantees both the body and "save" exist at this point.
        if (error.size()==0)   this.initValues(requestBody.get("save").getAsBoolean());
    }

    /**
     * Assigns the values of the object parameters
     * @param save - The boolean value present in the request body
     */
    public void initValues(boolean save) {
        if (checkIsNull(save))  this.error.add("save can't be null");

        // On any error, save keeps its default of false.
        if (this.error.size()==0)   {
            this.save = save;
        }
    }
}
