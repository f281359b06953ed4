/*
 * Validates the JSON body of a world save request, choosing mode 0 when no usable world name is
 * given and mode 1 when one is. Problems are collected as readable strings in error instead of
 * being thrown.
 */
package norteRio.requestBody;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static norteRio.Helper.JsonBodyHelper.checkIsBetween;
import static norteRio.Helper.JsonBodyHelper.checkIsNull;
import static norteRio.Helper.JsonBodyHelper.checkIsNullOrBlankOrEmpty;

/**
 * Object representation of the requestBody.
 */
public class SaveWorld {
    public List<String> error = new ArrayList<String>();
    public int mode;
    public String world;

    public SaveWorld(JsonObject requestBody) {

        if (checkIsNull(requestBody)) {
            this.error.add("Can't find parameter 'requestBody'");
        } else {
            if (checkIsNull(requestBody.get("world"))) {
                // A missing world key is not an error; it only selects mode 0.
                this.mode = 0;
            } else {
                this.mode = 1;
            }

            if (this.error.size()==0) {
                if (this.mode==1)   this.initValuesWorldMode(requestBody.get("world").getAsString());
            }

        }
    }

    /**
     * Assigns the values of the object parameters
     * @param world - The world string present in the request body
     */
    public void initValuesWorldMode(String world) {
        // A blank world name falls back to mode 0 instead of failing, and because of the else the
        // length check only runs for a non-blank name.
        if (checkIsNullOrBlankOrEmpty(world))   this.mode = 0;
        else if (!checkIsBetween(world.length(),0,256)) this.error.add("world.length must be between 0 and 256");

        if (this.error.size()==0)   {
            // world stays null unless validation passed, so callers must check error before
            // reading it.
            this.world = world;
        }
    }


}
