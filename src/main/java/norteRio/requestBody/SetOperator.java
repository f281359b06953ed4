package norteRio.requestBody;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static norteRio.Helper.JsonBodyHelper.checkIsNull;
import static norteRio.Helper.JsonBodyHelper.checkIsNullOrBlankOrEmpty;
import static norteRio.Helper.JsonBodyHelper.checkIsStrictlyBetween;

/**
 * Object representation of the requestBody.
 */
public class SetOperator {
    public List<String> error = new ArrayList<String>();
    public String playerName;
    public boolean op;

    public SetOperator(JsonObject requestBody) {
        if (checkIsNull(requestBody)) {
            error.add("Can't find parameter 'requestBody'");
        } else {
            // Both keys are checked before returning, so the error list names every missing
            // parameter.
            if (checkIsNull(requestBody.get("player")))     error.add("Can't find parameter 'player'");
            if (checkIsNull(requestBody.get("operator")))     error.add("Can't find parameter 'operator'");

            // Gson's getAsBoolean reads a string such as "yes" as false rather than failing.
            if (error.isEmpty())    this.initValues(requestBody.get("player").getAsString(), requestBody.get("operator").getAsBoolean());
        }
    }

    /**
     * Assigns the values of the object parameters
     * @param playerName - The playerName string present in the request body
     * @param isOperator - The boolean value present in the request body
     */
    public void initValues(String playerName, boolean isOperator) {
        if (checkIsNullOrBlankOrEmpty(playerName))  error.add("playerName can't be null, blank or empty");
        // Both name checks run, so one bad name can add two errors.
        if (!checkIsStrictlyBetween(playerName.length(), 2, 17))    error.add("playerName.length must be between 3 and 16");
        if (checkIsNull(isOperator))    error.add("isOperator can't be null");

        // If any check failed, playerName stays null and op stays false.
        if (error.isEmpty())    {
            this.playerName = playerName;
            this.op = isOperator;
        }
    }
}
