/*
 * Parses rule actions from the semicolon-separated name string of a JSON object and runs them.
 * parse splits the string and matches each piece by prefix against the action name of each value
 * that IntHashing.enumValues(7) yields. It keeps only pieces whose type is not 1, and takes their
 * quoted arguments from between the first '(' and the last ')'. execute acts only on
 * three-argument actions whose first argument is "tid", writing args[1] as the key and args[2] as
 * the value into SettingsStore.
 */
package rules;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.chart2.IntHashing;

import app.ui.misc.ColumnHelpers;

import store.SettingsStore;

import org.json.JSONObject;

import styles.AppStyles;

public final class RuleAction {
    /**
     * 动作类型
     */
    public final int type;
    /**
     * 参数
     *
     */
    public String[] args;

    public RuleAction(int type) {
        this.type = type;
    }

    /**
     * 解析JSON中的action配置
     *
     * @param jsonObject 规则JSON对象
     * @return 解析出来的动作列表
     */
    public static ArrayList<RuleAction> parse(JSONObject jsonObject) {
        ArrayList<RuleAction> actions = new ArrayList<>();

        // A null object gives an empty list rather than throwing.
        if (jsonObject == null) {
            return actions;
        }

        String name = jsonObject.optString("name", "");
        String[] array = null;
        // A missing or empty name leaves array null, so the method returns an empty list.
        if (!TextUtils.isEmpty(name)) {
            array = name.split(";");
        }
        if (array == null) {
            return actions;
        }

        for (int i = 0; i < array.length; i++) {
            // Type 1 is the fallback for empty or unmatched pieces, and pieces still of type 1 are
            // dropped below.
            int type = 1;
            String s = array[i];

            if (!TextUtils.isEmpty(s)) {
                for (int t : IntHashing.enumValues(7)) {
                    // The first matching prefix wins, so when one action name is a prefix of
                    // another, the one that comes first in enumValues is chosen.
                    if (s.startsWith(ColumnHelpers.actionName(t))) {
                        type = t;
                        break;
                    }
                }
            }

            if (type != 1) {
                String originAction = array[i];
                RuleAction action = new RuleAction(type);
                List<String> actionArgs = new ArrayList<>();
                String[] argsArray = null;

                int start = originAction.indexOf('(');
                int end = originAction.lastIndexOf(')');
                // Requires both parentheses with ')' after '('. Otherwise argsArray stays null.
                if (start != -1 && end != -1 && end > start) {
                    String argsStr = originAction.substring(start + 1, end);
                    // Splitting on a quote, comma, quote pattern with any spaces works as follows:
                    // the text 'a', 'b' ,'c' becomes 'a, b and c', and stripping quotes then gives
                    // a, b and c. With limit -1, empty parentheses still give one empty argument.
                    for (String s1 : argsStr.split("' *, *'", -1)) {
                        // Removes every single and double quote, including ones inside a value, so
                        // no argument can contain a quote.
                        s1 = s1.trim().replaceAll("'", "");
                        s1 = s1.replaceAll("\"", "");
                        actionArgs.add(s1);
                    }
                    argsArray = actionArgs.toArray(new String[0]);
                }


                // args is null when the piece had no usable parentheses; otherwise it holds one
                // entry per argument, and entries may be empty strings.
                action.args = argsArray;
                actions.add(action);
            }
        }

        return actions;
    }

    /**
     * 执行动作
     *
     * @param ruleAction 解析得到的标准动作
     */
    public static void execute(RuleAction ruleAction) {
        String[] args = ruleAction.args;

        // Any count other than exactly three, including null args from a piece without
        // parentheses, makes execute do nothing.
        if (args == null || args.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", args[0])) {
            SettingsStore settingsStore = SettingsStore.getInstance(AppStyles.getInstance().context);
            // An empty key or an empty value skips the write.
            if (!TextUtils.isEmpty(args[1])
                    && !TextUtils.isEmpty(args[2])) {
                settingsStore.put(args[1], args[2]);
            }
        }
    }
}
