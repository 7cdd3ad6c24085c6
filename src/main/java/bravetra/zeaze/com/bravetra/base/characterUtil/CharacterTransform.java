/*
 * Holds a fixed table of 25 stat-modifier entries as a JSON array literal, plus a small mutable
 * record for the id, name and first description of one entry. The constant is not parsed within
 * this class, so code that reads it must turn each string value into a number itself. The instance
 * fields start with defaults, so an object built with no setter calls reports id 0, the name "无"
 * and an empty description. Getters and setters copy values in and out with no checks, and nothing
 * here ties the stored id to a row of the table.
 */
package bravetra.zeaze.com.bravetra.base.characterUtil;

/**
 * Only id, name and des1 are kept per instance; the five multipliers and des2 have no field, so a
 * caller that needs them reads them from the data string. As a worked case, entry 1 raises atk and
 * lowers def: an attack of 100 times 1.1 gives 110 and a defence of 100 times 0.9 gives 90,
 * matching the +10% and -10% in its des2. Because 1.1 and 0.9 are not exact in binary floating
 * point, a double product can fall just off the whole number, so rounding after multiplying
 * affects results.
 */
public class CharacterTransform {

    /**
     * A JSON array of 25 objects with ids "1" to "25" in order, each holding a name, five
     * multipliers (atkMulti, defMulti, satkMulti, sdefMulti, speedMulti) and two text lines. Every
     * value, ids and multipliers included, is a quoted JSON string, so a reader has to convert it,
     * for example with Integer.parseInt or Double.parseDouble. Entries 1 to 20 each set exactly
     * one multiplier to 1.1 and a different one to 0.9, leaving the other three at 1, and across
     * them every ordered pair of raised and lowered stat appears once, which is 5 times 4. Entries
     * 21 to 25 keep all five at 1.
     */
    public static final String data = "[\n" +
            "      {\n" +
            "        \"id\": \"1\",\n" +
            "        \"name\": \"孤独\",\n" +
            "        \"atkMulti\": \"1.1\",\n" +
            "        \"defMulti\": \"0.9\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升攻击 降低防御\",\n" +
            "        \"des2\": \"攻击+10% ,防御-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"2\",\n" +
            "        \"name\": \"固执\",\n" +
            "        \"atkMulti\": \"1.1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"0.9\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升攻击 降低特攻\",\n" +
            "        \"des2\": \"攻击+10% ,特攻-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"3\",\n" +
            "        \"name\": \"调皮\",\n" +
            "        \"atkMulti\": \"1.1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"0.9\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升攻击 降低特防\",\n" +
            "        \"des2\": \"攻击+10% ,特防-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"4\",\n" +
            "        \"name\": \"勇敢\",\n" +
            "        \"atkMulti\": \"1.1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"0.9\",\n" +
            "        \"des1\": \"提升攻击 降低速度\",\n" +
            "        \"des2\": \"攻击+10% ,速度-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"5\",\n" +
            "        \"name\": \"大胆\",\n" +
            "        \"atkMulti\": \"0.9\",\n" +
            "        \"defMulti\": \"1.1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升防御 降低攻击\",\n" +
            "        \"des2\": \"防御+10% ,攻击-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"6\",\n" +
            "        \"name\": \"顽皮\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1.1\",\n" +
            "        \"satkMulti\": \"0.9\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升防御 降低特攻\",\n" +
            "        \"des2\": \"防御+10% ,特攻-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"7\",\n" +
            "        \"name\": \"无虑\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1.1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"0.9\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升防御 降低特防\",\n" +
            "        \"des2\": \"防御+10% ,特防-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"8\",\n" +
            "        \"name\": \"悠闲\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1.1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"0.9\",\n" +
            "        \"des1\": \"提升防御 降低速度\",\n" +
            "        \"des2\": \"防御+10% ,速度-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"9\",\n" +
            "        \"name\": \"保守\",\n" +
            "        \"atkMulti\": \"0.9\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1.1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特攻 降低攻击\",\n" +
            "        \"des2\": \"特攻+10% ,攻击-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"10\",\n" +
            "        \"name\": \"稳重\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"0.9\",\n" +
            "        \"satkMulti\": \"1.1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特攻 降低防御\",\n" +
            "        \"des2\": \"特攻+10% ,防御-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"11\",\n" +
            "        \"name\": \"马虎\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1.1\",\n" +
            "        \"sdefMulti\": \"0.9\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特攻 降低特防\",\n" +
            "        \"des2\": \"特攻+10% ,特防-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"12\",\n" +
            "        \"name\": \"冷静\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1.1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"0.9\",\n" +
            "        \"des1\": \"提升特攻 降低速度\",\n" +
            "        \"des2\": \"特攻+10% ,速度-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"13\",\n" +
            "        \"name\": \"沉着\",\n" +
            "        \"atkMulti\": \"0.9\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1.1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特防 降低攻击\",\n" +
            "        \"des2\": \"特防+10% ,攻击-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"14\",\n" +
            "        \"name\": \"温顺\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"0.9\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1.1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特防 降低防御\",\n" +
            "        \"des2\": \"特防+10% ,防御-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"15\",\n" +
            "        \"name\": \"慎重\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"0.9\",\n" +
            "        \"sdefMulti\": \"1.1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"提升特防 降低特攻\",\n" +
            "        \"des2\": \"特防+10% ,特攻-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"16\",\n" +
            "        \"name\": \"狂妄\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1.1\",\n" +
            "        \"speedMulti\": \"0.9\",\n" +
            "        \"des1\": \"提升特防 降低速度\",\n" +
            "        \"des2\": \"特防+10% ,速度-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"17\",\n" +
            "        \"name\": \"胆小\",\n" +
            "        \"atkMulti\": \"0.9\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1.1\",\n" +
            "        \"des1\": \"提升速度 降低攻击\",\n" +
            "        \"des2\": \"速度+10% ,攻击-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"18\",\n" +
            "        \"name\": \"急躁\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"0.9\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1.1\",\n" +
            "        \"des1\": \"提升速度 降低防御\",\n" +
            "        \"des2\": \"速度+10% ,防御-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"19\",\n" +
            "        \"name\": \"开朗\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"0.9\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1.1\",\n" +
            "        \"des1\": \"提升速度 降低特攻\",\n" +
            "        \"des2\": \"速度+10% ,特攻-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"20\",\n" +
            "        \"name\": \"天真\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"0.9\",\n" +
            "        \"speedMulti\": \"1.1\",\n" +
            "        \"des1\": \"提升速度 降低特防\",\n" +
            "        \"des2\": \"速度+10% ,特防-10%\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"21\",\n" +
            "        \"name\": \"实干\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"平衡发展\",\n" +
            "        \"des2\": \"平衡发展\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"22\",\n" +
            "        \"name\": \"坦率\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"平衡发展\",\n" +
            "        \"des2\": \"平衡发展\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"23\",\n" +
            "        \"name\": \"浮躁\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"平衡发展\",\n" +
            "        \"des2\": \"平衡发展\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"24\",\n" +
            "        \"name\": \"认真\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"平衡发展\",\n" +
            "        \"des2\": \"平衡发展\"\n" +
            "      },\n" +
            "      {\n" +
            "        \"id\": \"25\",\n" +
            "        \"name\": \"害羞\",\n" +
            "        \"atkMulti\": \"1\",\n" +
            "        \"defMulti\": \"1\",\n" +
            "        \"satkMulti\": \"1\",\n" +
            "        \"sdefMulti\": \"1\",\n" +
            "        \"speedMulti\": \"1\",\n" +
            "        \"des1\": \"平衡发展\",\n" +
            "        \"des2\": \"平衡发展\"\n" +
            "      }\n" +
            "    ]";
    /**
     * Defaults to 0, which matches no entry in the table, whose ids run from 1 to 25.
     */
    private int id;
    /**
     * Returns the stored id as given to setId; it is never checked against the table, so values
     * outside 1 to 25 come back unchanged.
     */
    public int getId() {
        return id;
    }

    /**
     * Accepts any int, including 0 and negatives, with no lookup; name and des1 are not updated to
     * match, so a caller changing the id must also set those to keep the three consistent.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Starts as "无" rather than null, so getName on a fresh object returns a non-null string until
     * setName stores something else.
     */
    private String name = "无";

    /**
     * Starts empty rather than null for the same reason; entries 21 to 25 share one des1 text, so
     * this value alone does not identify an entry.
     */
    private String des1 = "";

    /**
     * Returns whatever was last stored, including null if setName was given null; the default
     * applies only until the first setName call.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns only the first description; the table's des2 line, which carries the percentages,
     * has no counterpart field here.
     */
    public String getDes1() {
        return des1;
    }

    /**
     * Stores the string as given, with no trimming or null check, and nothing keeps it in step
     * with name or id.
     */
    public void setDes1(String des1) {
        this.des1 = des1;
    }

    /**
     * Replaces the default; each name in the table is unique across its 25 rows, so unlike des1 it
     * can be used to find the matching entry and its multipliers.
     */
    public void setName(String name) {
        this.name = name;
    }

}
