/*
 * Turns a JSON response into a list of Labs, each with a name and content. The array is looked up
 * under the qbank ID's name when one is given, otherwise under the top-level product's name. An
 * empty response, a missing key or an empty array all end in an exception.
 */
package com.garritec.service.jsonparsers;

import com.garritec.bean.Labs;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetLabValuesParser {

    public static List<Labs> parse(String response, QbankEnums.TopLevelProduct topLevelProduct, QbankEnums.QBANK_ID qbankId) throws Exception {

        List<Labs> labs = null;

        if (CommonUtils.isNullOrEmpty(response))
            throw new Exception("Response from the server is null.");

        JSONObject jsonObject = new JSONObject(response);
        JSONArray labsArray;

        // qbankId takes priority: when it is non-null, the key is qbankId.toString() and
        // topLevelProduct is never consulted.
        if (!CommonUtils.isNull(qbankId))
            labsArray = jsonObject.getJSONArray(qbankId.toString());
        else
            labsArray = jsonObject.getJSONArray(topLevelProduct.toString());
        if (labsArray != null) {
            if (labsArray.length() > 0) {
                labs = new ArrayList<>();
                for (int labsCount = 0; labsCount < labsArray.length(); labsCount++) {
                    JSONObject labsJsonObject = labsArray.getJSONObject(labsCount);
                    Labs lab = new Labs();
                    lab.setName(labsJsonObject.getString("name"));
                    lab.setContent(labsJsonObject.getString("content"));
                    labs.add(lab);
                }
            }

        }

        // An empty array leaves labs null, so the caller gets an exception here rather than an
        // empty list.
        if (labs == null)
            throw new Exception("Labs list is null");

        return labs;
    }

}
