/*
 * Validates a whitelist request body, which must hold a player name and a whitelist flag, and
 * collects every problem as a readable string in error. The constructor first checks that both
 * keys exist, so initValues runs only when both are present. initValues then checks the name
 * length and stores both values only if no error was added.
 */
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
public class Whitelist {
    public List<String> error = new ArrayList<String>();
    public String playerName;
    public boolean whitelist;


    public Whitelist(JsonObject requestBody) {
        if (checkIsNull(requestBody)) {
            this.error.add("Can't find parameter 'requestBody'");
        } else {
            if (checkIsNull(requestBody.get("player"))) this.error.add("Can't find parameter 'player'");
            // Both presence checks run before anything returns, so a body missing both keys
            // reports two errors.
            if (checkIsNull(requestBody.get("whitelist")))   this.error.add("Can't find parameter 'whitelist'");

            if (this.error.isEmpty())   this.initValues(requestBody.get("player").getAsString(), requestBody.get("whitelist").getAsBoolean());
        }
    }

    /**
     * Assigns the values of the object parameters
     * @param playerName - The playerName string present in the request body
     * @param whitelisted - The whitelist boolean present in the request body
     */
    public void initValues(String playerName, boolean whitelisted) {
        if (checkIsNullOrBlankOrEmpty(playerName))  this.error.add("playerName can't be null, blank or empty");
        if (!checkIsStrictlyBetween(playerName.length(), 2, 17))    this.error.add("playerName.length must be between 3 and 16");
        if (checkIsNull(whitelisted))    this.error.add("whitelisted can't be null");

        if (this.error.isEmpty())   {
            this.playerName = playerName;
            // When any error exists both fields keep their defaults, null and false, so a false
            // whitelist value alone does not mean removal was requested; check error first.
            this.whitelist = whitelisted;
        }

    }
}
