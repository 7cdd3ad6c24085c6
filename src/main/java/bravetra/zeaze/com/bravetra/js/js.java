/*
 * Holds one JavaScript source string that the sync screen runs in the web view. The script runs
 * once per evaluation, walks the page and reports only through Android.onMessage, returning
 * nothing to the caller.
 */
package bravetra.zeaze.com.bravetra.js;

/**
 * Scripts that the sync screen runs inside the game's web page.
 * <p>
 * js2 reports the logged-in player to the page's "Android" interface (WebViewInterface), one
 * message per call: "uid:" + id, "vip:" + level, "item:" + JSON array of {itemId, itemNum},
 * "精灵信息3:" + JSON array of the pets (PetData3's fields), then "获取完成". The game's web
 * client is not part of this project and can't be had here, so where it keeps the player is not
 * known: the script reads the player object that the game frame exposes as window.player (uid,
 * vip, items, pets). Without it, it reports a message that the screen shows as a toast.
 */
public class js {
    /**
     * Searches the top window first, then each iframe. Reading a cross-origin frame throws, so
     * every access is wrapped in try and such frames are skipped. The first window that has a
     * player wins, and a missing item list is sent as an empty array.
     */
    public static String js2 = "(function () {\n" +
            "  var frames = document.querySelectorAll('iframe');\n" +
            "  var wins = [window];\n" +
            "  for (var i = 0; i < frames.length; i++) {\n" +
            "    try { wins.push(frames[i].contentWindow); } catch (e) {}\n" +
            "  }\n" +
            "  var player = null;\n" +
            "  for (var j = 0; j < wins.length && !player; j++) {\n" +
            "    try { player = wins[j].player || null; } catch (e) {}\n" +
            "  }\n" +
            "  if (!player || !player.pets) {\n" +
            "    Android.onMessage('未找到精灵数据，请先进入游戏再获取');\n" +
            "    return;\n" +
            "  }\n" +
            "  Android.onMessage('uid:' + player.uid);\n" +
            "  Android.onMessage('vip:' + player.vip);\n" +
            "  Android.onMessage('item:' + JSON.stringify(player.items || []));\n" +
            "  Android.onMessage('精灵信息3:' + JSON.stringify(player.pets));\n" +
            "  Android.onMessage('获取完成');\n" +
            "})()";
}
