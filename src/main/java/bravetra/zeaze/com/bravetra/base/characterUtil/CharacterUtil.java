/*
 * Holds two fixed lookup tables for this code base, built once from JSON text embedded in the
 * class and parsed with fastjson when the class is first initialised. The first table holds 25
 * records, each with five stat multipliers and two description strings. The second holds 208
 * records grouped into 52 four-step chains, linked by the levelUp field. Two static methods find a
 * record by id with a linear scan. A missing id gives a fresh empty object rather than null.
 * Nothing here changes either list after class initialisation.
 */
package bravetra.zeaze.com.bravetra.base.characterUtil;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Only static members are declared, so callers use the class by name. No constructor is declared,
 * so the implicit public one still lets it be instantiated, though an instance adds nothing.
 */
public class CharacterUtil {
    /**
     * JSON array of 25 objects that is parsed into characterTransforms below. Every value,
     * including id and the five multipliers, is written as a quoted string, so converting each one
     * to the CharacterTransform property types is left to fastjson. Ids 1 to 20 each set one
     * multiplier to 1.1 and another to 0.9, covering every ordered pair of the five stat fields
     * exactly once (5 x 4 = 20). For example, id 1 raises atkMulti and lowers defMulti, and id 5
     * is its mirror. Ids 21 to 25 keep all five at 1 and share the same des1/des2 text. des2
     * restates each change as a signed percentage, so 1.1 appears as +10%.
     */
    private static final String characterText = "[\n" +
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
     * Parsed once during static initialisation, in the order the array is written, so list
     * position i holds id i+1. Lookups still match on the id, not the position, so reordering the
     * JSON would not change results. If the text stopped being valid JSON, parseArray would throw
     * here, class initialisation would fail, and every later use of CharacterUtil would fail with
     * it. The returned list and its elements are shared by all callers through this public field
     * and through getCharacterTransform.
     */
    public static final List<CharacterTransform> characterTransforms = JSON.parseArray(characterText,CharacterTransform.class);


    /**
     * Inline JSON array of 208 records, parsed the same way as the list above. Ids, rename, level
     * and levelUp are unquoted numbers here, while Affects and Description are strings with
     * capitalised keys, unlike the other keys. Records come in runs of four that share name and
     * rename, with level 0 to 3. rename runs 1 to 52, one value per run. In each run levelUp
     * points to the id of the next record, and the level-3 record has levelUp 0, which ends the
     * chain. For example, id 5 goes to 6, then 7, then 8, then 0. Affects is an
     * underscore-separated string whose trailing number or numbers match the figures in that
     * record's Description. For example, id 157 carries 10040_5_35 against a Description giving 5%
     * and 35.
     */
    public static final List<SpecialCharacterTransform> specialCharacterTransforms = JSON.parseArray("[\n" +
            "\t{\n" +
            "\t\t\"id\":1,\n" +
            "\t\t\"name\":\"顽强\",\n" +
            "\t\t\"rename\":1,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":2,\n" +
            "\t\t\"Affects\":\"10001_3\",\n" +
            "\t\t\"Description\":\"受到致死攻击时有3%几率余下1点体力\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":2,\n" +
            "\t\t\"name\":\"顽强\",\n" +
            "\t\t\"rename\":1,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":3,\n" +
            "\t\t\"Affects\":\"10001_3.5\",\n" +
            "\t\t\"Description\":\"受到致死攻击时有3.5%几率余下1点体力\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":3,\n" +
            "\t\t\"name\":\"顽强\",\n" +
            "\t\t\"rename\":1,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":4,\n" +
            "\t\t\"Affects\":\"10001_4\",\n" +
            "\t\t\"Description\":\"受到致死攻击时有4%几率余下1点体力\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":4,\n" +
            "\t\t\"name\":\"顽强\",\n" +
            "\t\t\"rename\":1,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10001_5\",\n" +
            "\t\t\"Description\":\"受到致死攻击时有5%几率余下1点体力\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":5,\n" +
            "\t\t\"name\":\"瞬杀\",\n" +
            "\t\t\"rename\":2,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":6,\n" +
            "\t\t\"Affects\":\"10002_0.3\",\n" +
            "\t\t\"Description\":\"进攻类技能有0.3%几率秒杀对方\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":6,\n" +
            "\t\t\"name\":\"瞬杀\",\n" +
            "\t\t\"rename\":2,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":7,\n" +
            "\t\t\"Affects\":\"10002_1.3\",\n" +
            "\t\t\"Description\":\"进攻类技能有1.3%几率秒杀对方\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":7,\n" +
            "\t\t\"name\":\"瞬杀\",\n" +
            "\t\t\"rename\":2,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":8,\n" +
            "\t\t\"Affects\":\"10002_1.5\",\n" +
            "\t\t\"Description\":\"进攻类技能有1.5%几率秒杀对方\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":8,\n" +
            "\t\t\"name\":\"瞬杀\",\n" +
            "\t\t\"rename\":2,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10002_2\",\n" +
            "\t\t\"Description\":\"进攻类技能有2%几率秒杀对方\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":9,\n" +
            "\t\t\"name\":\"坚韧\",\n" +
            "\t\t\"rename\":3,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":10,\n" +
            "\t\t\"Affects\":\"10003_5\",\n" +
            "\t\t\"Description\":\"受到任何攻击有5%几率使自身特防等级+1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":10,\n" +
            "\t\t\"name\":\"坚韧\",\n" +
            "\t\t\"rename\":3,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":11,\n" +
            "\t\t\"Affects\":\"10003_6\",\n" +
            "\t\t\"Description\":\"受到任何攻击有6%几率使自身特防等级+1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":11,\n" +
            "\t\t\"name\":\"坚韧\",\n" +
            "\t\t\"rename\":3,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":12,\n" +
            "\t\t\"Affects\":\"10003_8\",\n" +
            "\t\t\"Description\":\"受到任何攻击有8%几率使自身特防等级+1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":12,\n" +
            "\t\t\"name\":\"坚韧\",\n" +
            "\t\t\"rename\":3,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10003_10\",\n" +
            "\t\t\"Description\":\"受到任何攻击有10%几率使自身特防等级+1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":13,\n" +
            "\t\t\"name\":\"反驳\",\n" +
            "\t\t\"rename\":4,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":14,\n" +
            "\t\t\"Affects\":\"10004_5\",\n" +
            "\t\t\"Description\":\"受到特殊攻击有5%几率使对方防御等级-1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":14,\n" +
            "\t\t\"name\":\"反驳\",\n" +
            "\t\t\"rename\":4,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":15,\n" +
            "\t\t\"Affects\":\"10004_6\",\n" +
            "\t\t\"Description\":\"受到特殊攻击有6%几率使对方防御等级-1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":15,\n" +
            "\t\t\"name\":\"反驳\",\n" +
            "\t\t\"rename\":4,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":16,\n" +
            "\t\t\"Affects\":\"10004_8\",\n" +
            "\t\t\"Description\":\"受到特殊攻击有8%几率使对方防御等级-1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":16,\n" +
            "\t\t\"name\":\"反驳\",\n" +
            "\t\t\"rename\":4,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10004_10\",\n" +
            "\t\t\"Description\":\"受到特殊攻击有10%几率使对方防御等级-1\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":17,\n" +
            "\t\t\"name\":\"叶绿\",\n" +
            "\t\t\"rename\":5,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":18,\n" +
            "\t\t\"Affects\":\"10005_5\",\n" +
            "\t\t\"Description\":\"草系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":18,\n" +
            "\t\t\"name\":\"叶绿\",\n" +
            "\t\t\"rename\":5,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":19,\n" +
            "\t\t\"Affects\":\"10005_6\",\n" +
            "\t\t\"Description\":\"草系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":19,\n" +
            "\t\t\"name\":\"叶绿\",\n" +
            "\t\t\"rename\":5,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":20,\n" +
            "\t\t\"Affects\":\"10005_7\",\n" +
            "\t\t\"Description\":\"草系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":20,\n" +
            "\t\t\"name\":\"叶绿\",\n" +
            "\t\t\"rename\":5,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10005_8\",\n" +
            "\t\t\"Description\":\"草系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":21,\n" +
            "\t\t\"name\":\"流水\",\n" +
            "\t\t\"rename\":6,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":22,\n" +
            "\t\t\"Affects\":\"10006_5\",\n" +
            "\t\t\"Description\":\"水系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":22,\n" +
            "\t\t\"name\":\"流水\",\n" +
            "\t\t\"rename\":6,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":23,\n" +
            "\t\t\"Affects\":\"10006_6\",\n" +
            "\t\t\"Description\":\"水系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":23,\n" +
            "\t\t\"name\":\"流水\",\n" +
            "\t\t\"rename\":6,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":24,\n" +
            "\t\t\"Affects\":\"10006_7\",\n" +
            "\t\t\"Description\":\"水系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":24,\n" +
            "\t\t\"name\":\"流水\",\n" +
            "\t\t\"rename\":6,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10006_8\",\n" +
            "\t\t\"Description\":\"水系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":25,\n" +
            "\t\t\"name\":\"炎火\",\n" +
            "\t\t\"rename\":7,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":26,\n" +
            "\t\t\"Affects\":\"10007_5\",\n" +
            "\t\t\"Description\":\"火系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":26,\n" +
            "\t\t\"name\":\"炎火\",\n" +
            "\t\t\"rename\":7,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":27,\n" +
            "\t\t\"Affects\":\"10007_6\",\n" +
            "\t\t\"Description\":\"火系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":27,\n" +
            "\t\t\"name\":\"炎火\",\n" +
            "\t\t\"rename\":7,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":28,\n" +
            "\t\t\"Affects\":\"10007_7\",\n" +
            "\t\t\"Description\":\"火系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":28,\n" +
            "\t\t\"name\":\"炎火\",\n" +
            "\t\t\"rename\":7,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10007_8\",\n" +
            "\t\t\"Description\":\"火系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":29,\n" +
            "\t\t\"name\":\"飞空\",\n" +
            "\t\t\"rename\":8,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":30,\n" +
            "\t\t\"Affects\":\"10008_5\",\n" +
            "\t\t\"Description\":\"飞行系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":30,\n" +
            "\t\t\"name\":\"飞空\",\n" +
            "\t\t\"rename\":8,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":31,\n" +
            "\t\t\"Affects\":\"10008_6\",\n" +
            "\t\t\"Description\":\"飞行系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":31,\n" +
            "\t\t\"name\":\"飞空\",\n" +
            "\t\t\"rename\":8,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":32,\n" +
            "\t\t\"Affects\":\"10008_7\",\n" +
            "\t\t\"Description\":\"飞行系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":32,\n" +
            "\t\t\"name\":\"飞空\",\n" +
            "\t\t\"rename\":8,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10008_8\",\n" +
            "\t\t\"Description\":\"飞行系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":33,\n" +
            "\t\t\"name\":\"蓄电\",\n" +
            "\t\t\"rename\":9,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":34,\n" +
            "\t\t\"Affects\":\"10009_5\",\n" +
            "\t\t\"Description\":\"电系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":34,\n" +
            "\t\t\"name\":\"蓄电\",\n" +
            "\t\t\"rename\":9,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":35,\n" +
            "\t\t\"Affects\":\"10009_6\",\n" +
            "\t\t\"Description\":\"电系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":35,\n" +
            "\t\t\"name\":\"蓄电\",\n" +
            "\t\t\"rename\":9,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":36,\n" +
            "\t\t\"Affects\":\"10009_7\",\n" +
            "\t\t\"Description\":\"电系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":36,\n" +
            "\t\t\"name\":\"蓄电\",\n" +
            "\t\t\"rename\":9,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10009_8\",\n" +
            "\t\t\"Description\":\"电系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":37,\n" +
            "\t\t\"name\":\"机能\",\n" +
            "\t\t\"rename\":10,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":38,\n" +
            "\t\t\"Affects\":\"10010_5\",\n" +
            "\t\t\"Description\":\"机械系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":38,\n" +
            "\t\t\"name\":\"机能\",\n" +
            "\t\t\"rename\":10,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":39,\n" +
            "\t\t\"Affects\":\"10010_6\",\n" +
            "\t\t\"Description\":\"机械系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":39,\n" +
            "\t\t\"name\":\"机能\",\n" +
            "\t\t\"rename\":10,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":40,\n" +
            "\t\t\"Affects\":\"10010_7\",\n" +
            "\t\t\"Description\":\"机械系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":40,\n" +
            "\t\t\"name\":\"机能\",\n" +
            "\t\t\"rename\":10,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10010_8\",\n" +
            "\t\t\"Description\":\"机械系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":41,\n" +
            "\t\t\"name\":\"碎裂\",\n" +
            "\t\t\"rename\":11,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":42,\n" +
            "\t\t\"Affects\":\"10011_5\",\n" +
            "\t\t\"Description\":\"地面系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":42,\n" +
            "\t\t\"name\":\"碎裂\",\n" +
            "\t\t\"rename\":11,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":43,\n" +
            "\t\t\"Affects\":\"10011_6\",\n" +
            "\t\t\"Description\":\"地面系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":43,\n" +
            "\t\t\"name\":\"碎裂\",\n" +
            "\t\t\"rename\":11,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":44,\n" +
            "\t\t\"Affects\":\"10011_7\",\n" +
            "\t\t\"Description\":\"地面系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":44,\n" +
            "\t\t\"name\":\"碎裂\",\n" +
            "\t\t\"rename\":11,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10011_8\",\n" +
            "\t\t\"Description\":\"地面系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":45,\n" +
            "\t\t\"name\":\"平衡\",\n" +
            "\t\t\"rename\":12,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":46,\n" +
            "\t\t\"Affects\":\"10012_5\",\n" +
            "\t\t\"Description\":\"普通系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":46,\n" +
            "\t\t\"name\":\"平衡\",\n" +
            "\t\t\"rename\":12,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":47,\n" +
            "\t\t\"Affects\":\"10012_6\",\n" +
            "\t\t\"Description\":\"普通系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":47,\n" +
            "\t\t\"name\":\"平衡\",\n" +
            "\t\t\"rename\":12,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":48,\n" +
            "\t\t\"Affects\":\"10012_7\",\n" +
            "\t\t\"Description\":\"普通系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":48,\n" +
            "\t\t\"name\":\"平衡\",\n" +
            "\t\t\"rename\":12,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10012_8\",\n" +
            "\t\t\"Description\":\"普通系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":49,\n" +
            "\t\t\"name\":\"冰霜\",\n" +
            "\t\t\"rename\":13,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":50,\n" +
            "\t\t\"Affects\":\"10013_5\",\n" +
            "\t\t\"Description\":\"冰系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":50,\n" +
            "\t\t\"name\":\"冰霜\",\n" +
            "\t\t\"rename\":13,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":51,\n" +
            "\t\t\"Affects\":\"10013_6\",\n" +
            "\t\t\"Description\":\"冰系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":51,\n" +
            "\t\t\"name\":\"冰霜\",\n" +
            "\t\t\"rename\":13,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":52,\n" +
            "\t\t\"Affects\":\"10013_7\",\n" +
            "\t\t\"Description\":\"冰系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":52,\n" +
            "\t\t\"name\":\"冰霜\",\n" +
            "\t\t\"rename\":13,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10013_8\",\n" +
            "\t\t\"Description\":\"冰系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":53,\n" +
            "\t\t\"name\":\"魔幻\",\n" +
            "\t\t\"rename\":14,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":54,\n" +
            "\t\t\"Affects\":\"10014_5\",\n" +
            "\t\t\"Description\":\"超能系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":54,\n" +
            "\t\t\"name\":\"魔幻\",\n" +
            "\t\t\"rename\":14,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":55,\n" +
            "\t\t\"Affects\":\"10014_6\",\n" +
            "\t\t\"Description\":\"超能系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":55,\n" +
            "\t\t\"name\":\"魔幻\",\n" +
            "\t\t\"rename\":14,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":56,\n" +
            "\t\t\"Affects\":\"10014_7\",\n" +
            "\t\t\"Description\":\"超能系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":56,\n" +
            "\t\t\"name\":\"魔幻\",\n" +
            "\t\t\"rename\":14,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10014_8\",\n" +
            "\t\t\"Description\":\"超能系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":57,\n" +
            "\t\t\"name\":\"战意\",\n" +
            "\t\t\"rename\":15,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":58,\n" +
            "\t\t\"Affects\":\"10015_5\",\n" +
            "\t\t\"Description\":\"战斗系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":58,\n" +
            "\t\t\"name\":\"战意\",\n" +
            "\t\t\"rename\":15,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":59,\n" +
            "\t\t\"Affects\":\"10015_6\",\n" +
            "\t\t\"Description\":\"战斗系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":59,\n" +
            "\t\t\"name\":\"战意\",\n" +
            "\t\t\"rename\":15,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":60,\n" +
            "\t\t\"Affects\":\"10015_7\",\n" +
            "\t\t\"Description\":\"战斗系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":60,\n" +
            "\t\t\"name\":\"战意\",\n" +
            "\t\t\"rename\":15,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10015_8\",\n" +
            "\t\t\"Description\":\"战斗系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":61,\n" +
            "\t\t\"name\":\"光环\",\n" +
            "\t\t\"rename\":16,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":62,\n" +
            "\t\t\"Affects\":\"10016_5\",\n" +
            "\t\t\"Description\":\"光系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":62,\n" +
            "\t\t\"name\":\"光环\",\n" +
            "\t\t\"rename\":16,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":63,\n" +
            "\t\t\"Affects\":\"10016_6\",\n" +
            "\t\t\"Description\":\"光系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":63,\n" +
            "\t\t\"name\":\"光环\",\n" +
            "\t\t\"rename\":16,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":64,\n" +
            "\t\t\"Affects\":\"10016_7\",\n" +
            "\t\t\"Description\":\"光系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":64,\n" +
            "\t\t\"name\":\"光环\",\n" +
            "\t\t\"rename\":16,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10016_8\",\n" +
            "\t\t\"Description\":\"光系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":65,\n" +
            "\t\t\"name\":\"黑夜\",\n" +
            "\t\t\"rename\":17,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":66,\n" +
            "\t\t\"Affects\":\"10017_5\",\n" +
            "\t\t\"Description\":\"暗系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":66,\n" +
            "\t\t\"name\":\"黑夜\",\n" +
            "\t\t\"rename\":17,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":67,\n" +
            "\t\t\"Affects\":\"10017_6\",\n" +
            "\t\t\"Description\":\"暗系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":67,\n" +
            "\t\t\"name\":\"黑夜\",\n" +
            "\t\t\"rename\":17,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":68,\n" +
            "\t\t\"Affects\":\"10017_7\",\n" +
            "\t\t\"Description\":\"暗系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":68,\n" +
            "\t\t\"name\":\"黑夜\",\n" +
            "\t\t\"rename\":17,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10017_8\",\n" +
            "\t\t\"Description\":\"暗系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":69,\n" +
            "\t\t\"name\":\"奇异\",\n" +
            "\t\t\"rename\":18,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":70,\n" +
            "\t\t\"Affects\":\"10018_5\",\n" +
            "\t\t\"Description\":\"神秘系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":70,\n" +
            "\t\t\"name\":\"奇异\",\n" +
            "\t\t\"rename\":18,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":71,\n" +
            "\t\t\"Affects\":\"10018_6\",\n" +
            "\t\t\"Description\":\"神秘系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":71,\n" +
            "\t\t\"name\":\"奇异\",\n" +
            "\t\t\"rename\":18,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":72,\n" +
            "\t\t\"Affects\":\"10018_7\",\n" +
            "\t\t\"Description\":\"神秘系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":72,\n" +
            "\t\t\"name\":\"奇异\",\n" +
            "\t\t\"rename\":18,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10018_8\",\n" +
            "\t\t\"Description\":\"神秘系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":73,\n" +
            "\t\t\"name\":\"威严\",\n" +
            "\t\t\"rename\":19,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":74,\n" +
            "\t\t\"Affects\":\"10019_5\",\n" +
            "\t\t\"Description\":\"龙系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":74,\n" +
            "\t\t\"name\":\"威严\",\n" +
            "\t\t\"rename\":19,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":75,\n" +
            "\t\t\"Affects\":\"10019_6\",\n" +
            "\t\t\"Description\":\"龙系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":75,\n" +
            "\t\t\"name\":\"威严\",\n" +
            "\t\t\"rename\":19,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":76,\n" +
            "\t\t\"Affects\":\"10019_7\",\n" +
            "\t\t\"Description\":\"龙系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":76,\n" +
            "\t\t\"name\":\"威严\",\n" +
            "\t\t\"rename\":19,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10019_8\",\n" +
            "\t\t\"Description\":\"龙系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":77,\n" +
            "\t\t\"name\":\"圣灵\",\n" +
            "\t\t\"rename\":20,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":78,\n" +
            "\t\t\"Affects\":\"10020_5\",\n" +
            "\t\t\"Description\":\"圣灵系技能伤害+5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":78,\n" +
            "\t\t\"name\":\"圣灵\",\n" +
            "\t\t\"rename\":20,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":79,\n" +
            "\t\t\"Affects\":\"10020_6\",\n" +
            "\t\t\"Description\":\"圣灵系技能伤害+6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":79,\n" +
            "\t\t\"name\":\"圣灵\",\n" +
            "\t\t\"rename\":20,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":80,\n" +
            "\t\t\"Affects\":\"10020_7\",\n" +
            "\t\t\"Description\":\"圣灵系技能伤害+7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":80,\n" +
            "\t\t\"name\":\"圣灵\",\n" +
            "\t\t\"rename\":20,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10020_8\",\n" +
            "\t\t\"Description\":\"圣灵系技能伤害+8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":81,\n" +
            "\t\t\"name\":\"精准\",\n" +
            "\t\t\"rename\":21,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":82,\n" +
            "\t\t\"Affects\":\"10021_5\",\n" +
            "\t\t\"Description\":\"所有技能命中率增加5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":82,\n" +
            "\t\t\"name\":\"精准\",\n" +
            "\t\t\"rename\":21,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":83,\n" +
            "\t\t\"Affects\":\"10021_6\",\n" +
            "\t\t\"Description\":\"所有技能命中率增加6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":83,\n" +
            "\t\t\"name\":\"精准\",\n" +
            "\t\t\"rename\":21,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":84,\n" +
            "\t\t\"Affects\":\"10021_7\",\n" +
            "\t\t\"Description\":\"所有技能命中率增加7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":84,\n" +
            "\t\t\"name\":\"精准\",\n" +
            "\t\t\"rename\":21,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10021_8\",\n" +
            "\t\t\"Description\":\"所有技能命中率增加8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":85,\n" +
            "\t\t\"name\":\"会心\",\n" +
            "\t\t\"rename\":22,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":86,\n" +
            "\t\t\"Affects\":\"10022_6\",\n" +
            "\t\t\"Description\":\"所有技能的致命一击率增加6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":86,\n" +
            "\t\t\"name\":\"会心\",\n" +
            "\t\t\"rename\":22,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":87,\n" +
            "\t\t\"Affects\":\"10022_7.5\",\n" +
            "\t\t\"Description\":\"所有技能的致命一击率增加7.5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":87,\n" +
            "\t\t\"name\":\"会心\",\n" +
            "\t\t\"rename\":22,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":88,\n" +
            "\t\t\"Affects\":\"10022_8.8\",\n" +
            "\t\t\"Description\":\"所有技能的致命一击率增加8.8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":88,\n" +
            "\t\t\"name\":\"会心\",\n" +
            "\t\t\"rename\":22,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10022_10\",\n" +
            "\t\t\"Description\":\"所有技能的致命一击率增加10%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":89,\n" +
            "\t\t\"name\":\"坚硬\",\n" +
            "\t\t\"rename\":23,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":90,\n" +
            "\t\t\"Affects\":\"10023_5\",\n" +
            "\t\t\"Description\":\"受到任何伤害减少5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":90,\n" +
            "\t\t\"name\":\"坚硬\",\n" +
            "\t\t\"rename\":23,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":91,\n" +
            "\t\t\"Affects\":\"10023_6\",\n" +
            "\t\t\"Description\":\"受到任何伤害减少6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":91,\n" +
            "\t\t\"name\":\"坚硬\",\n" +
            "\t\t\"rename\":23,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":92,\n" +
            "\t\t\"Affects\":\"10023_7\",\n" +
            "\t\t\"Description\":\"受到任何伤害减少7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":92,\n" +
            "\t\t\"name\":\"坚硬\",\n" +
            "\t\t\"rename\":23,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10023_8\",\n" +
            "\t\t\"Description\":\"受到任何伤害减少8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":93,\n" +
            "\t\t\"name\":\"回避\",\n" +
            "\t\t\"rename\":24,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":94,\n" +
            "\t\t\"Affects\":\"10024_5\",\n" +
            "\t\t\"Description\":\"被技能命中的几率减少5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":94,\n" +
            "\t\t\"name\":\"回避\",\n" +
            "\t\t\"rename\":24,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":95,\n" +
            "\t\t\"Affects\":\"10024_6\",\n" +
            "\t\t\"Description\":\"被技能命中的几率减少6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":95,\n" +
            "\t\t\"name\":\"回避\",\n" +
            "\t\t\"rename\":24,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":96,\n" +
            "\t\t\"Affects\":\"10024_7\",\n" +
            "\t\t\"Description\":\"被技能命中的几率减少7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":96,\n" +
            "\t\t\"name\":\"回避\",\n" +
            "\t\t\"rename\":24,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10024_8\",\n" +
            "\t\t\"Description\":\"被技能命中的几率减少8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":97,\n" +
            "\t\t\"name\":\"回神\",\n" +
            "\t\t\"rename\":25,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":98,\n" +
            "\t\t\"Affects\":\"10025_3\",\n" +
            "\t\t\"Description\":\"体力降低到1/8时有3%几率体力回满\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":98,\n" +
            "\t\t\"name\":\"回神\",\n" +
            "\t\t\"rename\":25,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":99,\n" +
            "\t\t\"Affects\":\"10025_3.5\",\n" +
            "\t\t\"Description\":\"体力降低到1/8时有3.5%几率体力回满\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":99,\n" +
            "\t\t\"name\":\"回神\",\n" +
            "\t\t\"rename\":25,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":100,\n" +
            "\t\t\"Affects\":\"10025_4\",\n" +
            "\t\t\"Description\":\"体力降低到1/8时有4%几率体力回满\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":100,\n" +
            "\t\t\"name\":\"回神\",\n" +
            "\t\t\"rename\":25,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10025_5\",\n" +
            "\t\t\"Description\":\"体力降低到1/8时有5%几率体力回满\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":101,\n" +
            "\t\t\"name\":\"带电\",\n" +
            "\t\t\"rename\":26,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":102,\n" +
            "\t\t\"Affects\":\"10026_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":102,\n" +
            "\t\t\"name\":\"带电\",\n" +
            "\t\t\"rename\":26,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":103,\n" +
            "\t\t\"Affects\":\"10026_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":103,\n" +
            "\t\t\"name\":\"带电\",\n" +
            "\t\t\"rename\":26,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":104,\n" +
            "\t\t\"Affects\":\"10026_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":104,\n" +
            "\t\t\"name\":\"带电\",\n" +
            "\t\t\"rename\":26,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10026_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":105,\n" +
            "\t\t\"name\":\"中毒\",\n" +
            "\t\t\"rename\":27,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":106,\n" +
            "\t\t\"Affects\":\"10027_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方中毒\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":106,\n" +
            "\t\t\"name\":\"中毒\",\n" +
            "\t\t\"rename\":27,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":107,\n" +
            "\t\t\"Affects\":\"10027_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方中毒\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":107,\n" +
            "\t\t\"name\":\"中毒\",\n" +
            "\t\t\"rename\":27,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":108,\n" +
            "\t\t\"Affects\":\"10027_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方中毒\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":108,\n" +
            "\t\t\"name\":\"中毒\",\n" +
            "\t\t\"rename\":27,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10027_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方中毒\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":109,\n" +
            "\t\t\"name\":\"高热\",\n" +
            "\t\t\"rename\":28,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":110,\n" +
            "\t\t\"Affects\":\"10028_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":110,\n" +
            "\t\t\"name\":\"高热\",\n" +
            "\t\t\"rename\":28,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":111,\n" +
            "\t\t\"Affects\":\"10028_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":111,\n" +
            "\t\t\"name\":\"高热\",\n" +
            "\t\t\"rename\":28,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":112,\n" +
            "\t\t\"Affects\":\"10028_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":112,\n" +
            "\t\t\"name\":\"高热\",\n" +
            "\t\t\"rename\":28,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10028_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":113,\n" +
            "\t\t\"name\":\"冰冷\",\n" +
            "\t\t\"rename\":29,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":114,\n" +
            "\t\t\"Affects\":\"10029_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":114,\n" +
            "\t\t\"name\":\"冰冷\",\n" +
            "\t\t\"rename\":29,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":115,\n" +
            "\t\t\"Affects\":\"10029_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":115,\n" +
            "\t\t\"name\":\"冰冷\",\n" +
            "\t\t\"rename\":29,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":116,\n" +
            "\t\t\"Affects\":\"10029_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":116,\n" +
            "\t\t\"name\":\"冰冷\",\n" +
            "\t\t\"rename\":29,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10029_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":117,\n" +
            "\t\t\"name\":\"阴森\",\n" +
            "\t\t\"rename\":30,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":118,\n" +
            "\t\t\"Affects\":\"10030_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":118,\n" +
            "\t\t\"name\":\"阴森\",\n" +
            "\t\t\"rename\":30,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":119,\n" +
            "\t\t\"Affects\":\"10030_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":119,\n" +
            "\t\t\"name\":\"阴森\",\n" +
            "\t\t\"rename\":30,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":120,\n" +
            "\t\t\"Affects\":\"10030_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":120,\n" +
            "\t\t\"name\":\"阴森\",\n" +
            "\t\t\"rename\":30,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10030_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":121,\n" +
            "\t\t\"name\":\"睡眠\",\n" +
            "\t\t\"rename\":31,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":122,\n" +
            "\t\t\"Affects\":\"10031_3\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有3%使对方睡眠\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":122,\n" +
            "\t\t\"name\":\"睡眠\",\n" +
            "\t\t\"rename\":31,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":123,\n" +
            "\t\t\"Affects\":\"10031_4\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有4%使对方睡眠\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":123,\n" +
            "\t\t\"name\":\"睡眠\",\n" +
            "\t\t\"rename\":31,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":124,\n" +
            "\t\t\"Affects\":\"10031_5\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有5%使对方睡眠\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":124,\n" +
            "\t\t\"name\":\"睡眠\",\n" +
            "\t\t\"rename\":31,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10031_6\",\n" +
            "\t\t\"Description\":\"受到普通攻击时有6%使对方睡眠\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":125,\n" +
            "\t\t\"name\":\"反抗\",\n" +
            "\t\t\"rename\":32,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":126,\n" +
            "\t\t\"Affects\":\"10032_5\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有5%几率使对方攻击降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":126,\n" +
            "\t\t\"name\":\"反抗\",\n" +
            "\t\t\"rename\":32,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":127,\n" +
            "\t\t\"Affects\":\"10032_6\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有6%几率使对方攻击降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":127,\n" +
            "\t\t\"name\":\"反抗\",\n" +
            "\t\t\"rename\":32,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":128,\n" +
            "\t\t\"Affects\":\"10032_8\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有8%几率使对方攻击降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":128,\n" +
            "\t\t\"name\":\"反抗\",\n" +
            "\t\t\"rename\":32,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10032_10\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有10%几率使对方攻击降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":129,\n" +
            "\t\t\"name\":\"忽略\",\n" +
            "\t\t\"rename\":33,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":130,\n" +
            "\t\t\"Affects\":\"10033_5\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有5%几率使对方特攻降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":130,\n" +
            "\t\t\"name\":\"忽略\",\n" +
            "\t\t\"rename\":33,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":131,\n" +
            "\t\t\"Affects\":\"10033_6\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有6%几率使对方特攻降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":131,\n" +
            "\t\t\"name\":\"忽略\",\n" +
            "\t\t\"rename\":33,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":132,\n" +
            "\t\t\"Affects\":\"10033_8\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有8%几率使对方特攻降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":132,\n" +
            "\t\t\"name\":\"忽略\",\n" +
            "\t\t\"rename\":33,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10033_10\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有10%几率使对方特攻降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":133,\n" +
            "\t\t\"name\":\"草率\",\n" +
            "\t\t\"rename\":34,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":134,\n" +
            "\t\t\"Affects\":\"10034_5\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有5%几率使对方特防降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":134,\n" +
            "\t\t\"name\":\"草率\",\n" +
            "\t\t\"rename\":34,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":135,\n" +
            "\t\t\"Affects\":\"10034_6\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有6%几率使对方特防降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":135,\n" +
            "\t\t\"name\":\"草率\",\n" +
            "\t\t\"rename\":34,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":136,\n" +
            "\t\t\"Affects\":\"10034_8\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有8%几率使对方特防降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":136,\n" +
            "\t\t\"name\":\"草率\",\n" +
            "\t\t\"rename\":34,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10034_10\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有10%几率使对方特防降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":137,\n" +
            "\t\t\"name\":\"慌张\",\n" +
            "\t\t\"rename\":35,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":138,\n" +
            "\t\t\"Affects\":\"10035_5\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有5%几率使对方速度降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":138,\n" +
            "\t\t\"name\":\"慌张\",\n" +
            "\t\t\"rename\":35,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":139,\n" +
            "\t\t\"Affects\":\"10035_6\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有6%几率使对方速度降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":139,\n" +
            "\t\t\"name\":\"慌张\",\n" +
            "\t\t\"rename\":35,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":140,\n" +
            "\t\t\"Affects\":\"10035_8\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有8%几率使对方速度降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":140,\n" +
            "\t\t\"name\":\"慌张\",\n" +
            "\t\t\"rename\":35,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10035_10\",\n" +
            "\t\t\"Description\":\"受到特殊攻击时有10%几率使对方速度降低1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":141,\n" +
            "\t\t\"name\":\"反击\",\n" +
            "\t\t\"rename\":36,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":142,\n" +
            "\t\t\"Affects\":\"10036_5\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有5%几率使自身攻击提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":142,\n" +
            "\t\t\"name\":\"反击\",\n" +
            "\t\t\"rename\":36,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":143,\n" +
            "\t\t\"Affects\":\"10036_6\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有6%几率使自身攻击提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":143,\n" +
            "\t\t\"name\":\"反击\",\n" +
            "\t\t\"rename\":36,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":144,\n" +
            "\t\t\"Affects\":\"10036_8\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有8%几率使自身攻击提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":144,\n" +
            "\t\t\"name\":\"反击\",\n" +
            "\t\t\"rename\":36,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10036_10\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有10%几率使自身攻击提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":145,\n" +
            "\t\t\"name\":\"抵抗\",\n" +
            "\t\t\"rename\":37,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":146,\n" +
            "\t\t\"Affects\":\"10037_5\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有5%几率使自身防御提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":146,\n" +
            "\t\t\"name\":\"抵抗\",\n" +
            "\t\t\"rename\":37,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":147,\n" +
            "\t\t\"Affects\":\"10037_6\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有6%几率使自身防御提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":147,\n" +
            "\t\t\"name\":\"抵抗\",\n" +
            "\t\t\"rename\":37,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":148,\n" +
            "\t\t\"Affects\":\"10037_8\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有8%几率使自身防御提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":148,\n" +
            "\t\t\"name\":\"抵抗\",\n" +
            "\t\t\"rename\":37,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10037_10\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有10%几率使自身防御提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":149,\n" +
            "\t\t\"name\":\"反攻\",\n" +
            "\t\t\"rename\":38,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":150,\n" +
            "\t\t\"Affects\":\"10038_5\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有5%几率使自身特攻提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":150,\n" +
            "\t\t\"name\":\"反攻\",\n" +
            "\t\t\"rename\":38,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":151,\n" +
            "\t\t\"Affects\":\"10038_6\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有6%几率使自身特攻提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":151,\n" +
            "\t\t\"name\":\"反攻\",\n" +
            "\t\t\"rename\":38,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":152,\n" +
            "\t\t\"Affects\":\"10038_8\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有8%几率使自身特攻提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":152,\n" +
            "\t\t\"name\":\"反攻\",\n" +
            "\t\t\"rename\":38,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10038_10\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有10%几率使自身特攻提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":153,\n" +
            "\t\t\"name\":\"借风\",\n" +
            "\t\t\"rename\":39,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":154,\n" +
            "\t\t\"Affects\":\"10039_5\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有5%几率使自身速度提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":154,\n" +
            "\t\t\"name\":\"借风\",\n" +
            "\t\t\"rename\":39,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":155,\n" +
            "\t\t\"Affects\":\"10039_6\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有6%几率使自身速度提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":155,\n" +
            "\t\t\"name\":\"借风\",\n" +
            "\t\t\"rename\":39,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":156,\n" +
            "\t\t\"Affects\":\"10039_8\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有8%几率使自身速度提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":156,\n" +
            "\t\t\"name\":\"借风\",\n" +
            "\t\t\"rename\":39,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10039_10\",\n" +
            "\t\t\"Description\":\"受到任何攻击时有10%几率使自身速度提升1个等级\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":157,\n" +
            "\t\t\"name\":\"吸收\",\n" +
            "\t\t\"rename\":40,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":158,\n" +
            "\t\t\"Affects\":\"10040_5_35\",\n" +
            "\t\t\"Description\":\"受到攻击时5%几率使受到的伤害降低35点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":158,\n" +
            "\t\t\"name\":\"吸收\",\n" +
            "\t\t\"rename\":40,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":159,\n" +
            "\t\t\"Affects\":\"10040_6_40\",\n" +
            "\t\t\"Description\":\"受到攻击时6%几率使受到的伤害降低40点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":159,\n" +
            "\t\t\"name\":\"吸收\",\n" +
            "\t\t\"rename\":40,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":160,\n" +
            "\t\t\"Affects\":\"10040_8_50\",\n" +
            "\t\t\"Description\":\"受到攻击时8%几率使受到的伤害降低50点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":160,\n" +
            "\t\t\"name\":\"吸收\",\n" +
            "\t\t\"rename\":40,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10040_10_60\",\n" +
            "\t\t\"Description\":\"受到攻击时10%几率使受到的伤害降低60点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":161,\n" +
            "\t\t\"name\":\"虚无\",\n" +
            "\t\t\"rename\":41,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":162,\n" +
            "\t\t\"Affects\":\"10041_1\",\n" +
            "\t\t\"Description\":\"1%几率完全抵挡一次伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":162,\n" +
            "\t\t\"name\":\"虚无\",\n" +
            "\t\t\"rename\":41,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":163,\n" +
            "\t\t\"Affects\":\"10041_1.3\",\n" +
            "\t\t\"Description\":\"1.3%几率完全抵挡一次伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":163,\n" +
            "\t\t\"name\":\"虚无\",\n" +
            "\t\t\"rename\":41,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":164,\n" +
            "\t\t\"Affects\":\"10041_1.5\",\n" +
            "\t\t\"Description\":\"1.5%几率完全抵挡一次伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":164,\n" +
            "\t\t\"name\":\"虚无\",\n" +
            "\t\t\"rename\":41,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10041_2\",\n" +
            "\t\t\"Description\":\"2%几率完全抵挡一次伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":165,\n" +
            "\t\t\"name\":\"强攻\",\n" +
            "\t\t\"rename\":42,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":166,\n" +
            "\t\t\"Affects\":\"10042_5_35\",\n" +
            "\t\t\"Description\":\"物理攻击有5%几率使伤害提高35点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":166,\n" +
            "\t\t\"name\":\"强攻\",\n" +
            "\t\t\"rename\":42,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":167,\n" +
            "\t\t\"Affects\":\"10042_6_40\",\n" +
            "\t\t\"Description\":\"物理攻击有6%几率使伤害提高40点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":167,\n" +
            "\t\t\"name\":\"强攻\",\n" +
            "\t\t\"rename\":42,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":168,\n" +
            "\t\t\"Affects\":\"10042_8_50\",\n" +
            "\t\t\"Description\":\"物理攻击有8%几率使伤害提高50点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":168,\n" +
            "\t\t\"name\":\"强攻\",\n" +
            "\t\t\"rename\":42,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10042_10_60\",\n" +
            "\t\t\"Description\":\"物理攻击有10%几率使伤害提高60点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":169,\n" +
            "\t\t\"name\":\"强念\",\n" +
            "\t\t\"rename\":43,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":170,\n" +
            "\t\t\"Affects\":\"10043_5_35\",\n" +
            "\t\t\"Description\":\"特殊攻击有5%几率使伤害提高35点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":170,\n" +
            "\t\t\"name\":\"强念\",\n" +
            "\t\t\"rename\":43,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":171,\n" +
            "\t\t\"Affects\":\"10043_6_40\",\n" +
            "\t\t\"Description\":\"特殊攻击有6%几率使伤害提高40点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":171,\n" +
            "\t\t\"name\":\"强念\",\n" +
            "\t\t\"rename\":43,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":172,\n" +
            "\t\t\"Affects\":\"10043_8_50\",\n" +
            "\t\t\"Description\":\"特殊攻击有8%几率使伤害提高50点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":172,\n" +
            "\t\t\"name\":\"强念\",\n" +
            "\t\t\"rename\":43,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10043_10_60\",\n" +
            "\t\t\"Description\":\"特殊攻击有10%几率使伤害提高60点\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":173,\n" +
            "\t\t\"name\":\"免爆\",\n" +
            "\t\t\"rename\":44,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":174,\n" +
            "\t\t\"Affects\":\"10044_6\",\n" +
            "\t\t\"Description\":\"受到致命一击的概率降低6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":174,\n" +
            "\t\t\"name\":\"免爆\",\n" +
            "\t\t\"rename\":44,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":175,\n" +
            "\t\t\"Affects\":\"10044_7.5\",\n" +
            "\t\t\"Description\":\"受到致命一击的概率降低7.5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":175,\n" +
            "\t\t\"name\":\"免爆\",\n" +
            "\t\t\"rename\":44,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":176,\n" +
            "\t\t\"Affects\":\"10044_8.8\",\n" +
            "\t\t\"Description\":\"受到致命一击的概率降低8.8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":176,\n" +
            "\t\t\"name\":\"免爆\",\n" +
            "\t\t\"rename\":44,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10044_10\",\n" +
            "\t\t\"Description\":\"受到致命一击的概率降低10%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":177,\n" +
            "\t\t\"name\":\"吸血\",\n" +
            "\t\t\"rename\":45,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":178,\n" +
            "\t\t\"Affects\":\"10045_6\",\n" +
            "\t\t\"Description\":\"回复造成伤害的6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":178,\n" +
            "\t\t\"name\":\"吸血\",\n" +
            "\t\t\"rename\":45,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":179,\n" +
            "\t\t\"Affects\":\"10045_7\",\n" +
            "\t\t\"Description\":\"回复造成伤害的7%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":179,\n" +
            "\t\t\"name\":\"吸血\",\n" +
            "\t\t\"rename\":45,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":180,\n" +
            "\t\t\"Affects\":\"10045_8\",\n" +
            "\t\t\"Description\":\"回复造成伤害的8%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":180,\n" +
            "\t\t\"name\":\"吸血\",\n" +
            "\t\t\"rename\":45,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10045_9\",\n" +
            "\t\t\"Description\":\"回复造成伤害的9%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":181,\n" +
            "\t\t\"name\":\"强袭\",\n" +
            "\t\t\"rename\":46,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":182,\n" +
            "\t\t\"Affects\":\"10046_3\",\n" +
            "\t\t\"Description\":\"物理攻击伤害增加3%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":182,\n" +
            "\t\t\"name\":\"强袭\",\n" +
            "\t\t\"rename\":46,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":183,\n" +
            "\t\t\"Affects\":\"10046_4\",\n" +
            "\t\t\"Description\":\"物理攻击伤害增加4%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":183,\n" +
            "\t\t\"name\":\"强袭\",\n" +
            "\t\t\"rename\":46,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":184,\n" +
            "\t\t\"Affects\":\"10046_5\",\n" +
            "\t\t\"Description\":\"物理攻击伤害增加5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":184,\n" +
            "\t\t\"name\":\"强袭\",\n" +
            "\t\t\"rename\":46,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10046_6\",\n" +
            "\t\t\"Description\":\"物理攻击伤害增加6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":185,\n" +
            "\t\t\"name\":\"精神\",\n" +
            "\t\t\"rename\":47,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":186,\n" +
            "\t\t\"Affects\":\"10047_3\",\n" +
            "\t\t\"Description\":\"特殊攻击伤害增加3%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":186,\n" +
            "\t\t\"name\":\"精神\",\n" +
            "\t\t\"rename\":47,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":187,\n" +
            "\t\t\"Affects\":\"10047_4\",\n" +
            "\t\t\"Description\":\"特殊攻击伤害增加4%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":187,\n" +
            "\t\t\"name\":\"精神\",\n" +
            "\t\t\"rename\":47,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":188,\n" +
            "\t\t\"Affects\":\"10047_5\",\n" +
            "\t\t\"Description\":\"特殊攻击伤害增加5%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":188,\n" +
            "\t\t\"name\":\"精神\",\n" +
            "\t\t\"rename\":47,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10047_6\",\n" +
            "\t\t\"Description\":\"特殊攻击伤害增加6%\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":189,\n" +
            "\t\t\"name\":\"火热\",\n" +
            "\t\t\"rename\":48,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":190,\n" +
            "\t\t\"Affects\":\"10048_3\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有3%几率使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":190,\n" +
            "\t\t\"name\":\"火热\",\n" +
            "\t\t\"rename\":48,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":191,\n" +
            "\t\t\"Affects\":\"10048_4\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有4%几率使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":191,\n" +
            "\t\t\"name\":\"火热\",\n" +
            "\t\t\"rename\":48,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":192,\n" +
            "\t\t\"Affects\":\"10048_5\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有5%几率使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":192,\n" +
            "\t\t\"name\":\"火热\",\n" +
            "\t\t\"rename\":48,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10048_6\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有6%几率使对方烧伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":193,\n" +
            "\t\t\"name\":\"极寒\",\n" +
            "\t\t\"rename\":49,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":194,\n" +
            "\t\t\"Affects\":\"10049_3\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有3%几率使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":194,\n" +
            "\t\t\"name\":\"极寒\",\n" +
            "\t\t\"rename\":49,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":195,\n" +
            "\t\t\"Affects\":\"10049_4\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有4%几率使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":195,\n" +
            "\t\t\"name\":\"极寒\",\n" +
            "\t\t\"rename\":49,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":196,\n" +
            "\t\t\"Affects\":\"10049_5\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有5%几率使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":196,\n" +
            "\t\t\"name\":\"极寒\",\n" +
            "\t\t\"rename\":49,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10049_6\",\n" +
            "\t\t\"Description\":\"自身的特殊攻击有6%几率使对方冻伤\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":197,\n" +
            "\t\t\"name\":\"颤栗\",\n" +
            "\t\t\"rename\":50,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":198,\n" +
            "\t\t\"Affects\":\"10050_3\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有3%几率使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":198,\n" +
            "\t\t\"name\":\"颤栗\",\n" +
            "\t\t\"rename\":50,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":199,\n" +
            "\t\t\"Affects\":\"10050_4\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有4%几率使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":199,\n" +
            "\t\t\"name\":\"颤栗\",\n" +
            "\t\t\"rename\":50,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":200,\n" +
            "\t\t\"Affects\":\"10050_5\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有5%几率使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":200,\n" +
            "\t\t\"name\":\"颤栗\",\n" +
            "\t\t\"rename\":50,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10050_6\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有6%几率使对方害怕\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":201,\n" +
            "\t\t\"name\":\"静电\",\n" +
            "\t\t\"rename\":51,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":202,\n" +
            "\t\t\"Affects\":\"10051_3\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有3%几率使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":202,\n" +
            "\t\t\"name\":\"静电\",\n" +
            "\t\t\"rename\":51,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":203,\n" +
            "\t\t\"Affects\":\"10051_4\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有4%几率使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":203,\n" +
            "\t\t\"name\":\"静电\",\n" +
            "\t\t\"rename\":51,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":204,\n" +
            "\t\t\"Affects\":\"10051_5\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有5%几率使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":204,\n" +
            "\t\t\"name\":\"静电\",\n" +
            "\t\t\"rename\":51,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10051_6\",\n" +
            "\t\t\"Description\":\"自身的物理攻击有6%几率使对方麻痹\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":205,\n" +
            "\t\t\"name\":\"反弹\",\n" +
            "\t\t\"rename\":52,\n" +
            "\t\t\"level\":0,\n" +
            "\t\t\"levelUp\":206,\n" +
            "\t\t\"Affects\":\"10052_20_60\",\n" +
            "\t\t\"Description\":\"被技能命中时20%弹回60点固定伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":206,\n" +
            "\t\t\"name\":\"反弹\",\n" +
            "\t\t\"rename\":52,\n" +
            "\t\t\"level\":1,\n" +
            "\t\t\"levelUp\":207,\n" +
            "\t\t\"Affects\":\"10052_25_70\",\n" +
            "\t\t\"Description\":\"被技能命中时25%弹回70点固定伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":207,\n" +
            "\t\t\"name\":\"反弹\",\n" +
            "\t\t\"rename\":52,\n" +
            "\t\t\"level\":2,\n" +
            "\t\t\"levelUp\":208,\n" +
            "\t\t\"Affects\":\"10052_30_80\",\n" +
            "\t\t\"Description\":\"被技能命中时30%弹回80点固定伤害\"\n" +
            "\t},\n" +
            "\t{\n" +
            "\t\t\"id\":208,\n" +
            "\t\t\"name\":\"反弹\",\n" +
            "\t\t\"rename\":52,\n" +
            "\t\t\"level\":3,\n" +
            "\t\t\"levelUp\":0,\n" +
            "\t\t\"Affects\":\"10052_35_90\",\n" +
            "\t\t\"Description\":\"被技能命中时35%弹回90点固定伤害\"\n" +
            "\t}\n" +
            "]", SpecialCharacterTransform.class);
    /**
     * Returns the first record in characterTransforms whose id equals the argument, scanning at
     * most 25 entries. The returned object is the same instance held in the shared list, not a
     * copy, so a caller that changes it changes what every later lookup of that id sees. An id
     * that is not present gives a new empty CharacterTransform instead of null.
     */
    public static CharacterTransform getCharacterTransform(int id) {
        // Scans in list order, so if a duplicate id were ever added to the JSON, the earlier entry
        // would shadow the later one.
        for (CharacterTransform transform : characterTransforms) {
            // The argument is compared against the parsed id, so the quoted values such as "1" in
            // the text are matched only after fastjson has converted them. For example,
            // getCharacterTransform(3) passes ids 1 and 2 and returns the third record.
            if (transform.getId() == id)
                return transform;
        }
        // Reached for any id outside 1 to 25, such as 0, a negative number or 26. It returns a
        // newly built object on every call, not a shared sentinel. Callers therefore never get
        // null, but they cannot test for a miss by identity, and the empty object's field values
        // depend on CharacterTransform's own defaults.
        return new CharacterTransform();
    }
    /**
     * Same lookup as getCharacterTransform, over the 208-entry list. To follow a chain, a caller
     * passes a record's levelUp back in. For example, 1 gives level 0 with levelUp 2, then 2, 3
     * and 4, and id 4 has levelUp 0. Passing that 0 back in matches nothing, because ids start at
     * 1, so it falls through to the empty result below.
     */
    public static SpecialCharacterTransform getSpecialCharacterTransform(int id) {
        // Linear scan in JSON order, so a lookup near the end, such as id 208, walks every entry
        // before it returns.
        for (SpecialCharacterTransform transform : specialCharacterTransforms) {
            // The first record with a matching id wins. Every id in the embedded data is distinct,
            // so at most one record can match.
            if (transform.getId() == id)
                return transform;
        }
        // Any id not in 1 to 208, including the 0 that ends every levelUp chain, gives a fresh
        // empty SpecialCharacterTransform rather than null. Each call builds a new object, so two
        // misses never return the same instance.
        return new SpecialCharacterTransform();
    }
}
