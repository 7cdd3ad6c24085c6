/*
 * Builds the dialogs behind a cloud-battle screen's side buttons: a membership purchase prompt
 * that sends a pay request and hands the returned link to the browser and clipboard, a fixed help
 * text, and three statistics views fetched from the server. Each statistics method shows a loading
 * indicator on the fragment, makes one request through HttpManager.handle, dismisses the indicator
 * in the success callback, then renders its text in a scrollable non-cancelable dialog. Newlines
 * are turned into <br> before Html.fromHtml so line breaks survive the HTML parse. All methods are
 * static and share no state.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import bravetra.zeaze.com.bravetra.MyApplication;
import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.BaseFragment;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.seerUtil.SeerUtil;
import bravetra.zeaze.com.bravetra.net.HttpManager;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudPetDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanCloudTalentDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanEggDetailOutVo;
import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;
import bravetra.zeaze.com.bravetra.utils.DateTimeUtil;

public class RightBtnUtil {
    /**
     * Shows the purchase prompt for the membership named by vipDesc at the given price. The
     * positive button calls toPay with level 1, the negative button with level 10 (same type both
     * times), and the neutral button only closes the dialog.
     */
    public static void beforePay(BaseFragment fragment, String vipDesc, int price, int type) {
        String text = "是否购买" + vipDesc + "会员\n" +
                vipDesc + "会员可在有效期内使用" + vipDesc + "服务，价格为31天" + price + "元\n" +
                "目前仅支付微信支付，点击续费后在打开的网页支付后即可自动激活会员\n" +
                "如果打开网页显示请在手机端访问，这是因为你设置了打开电脑版网页\n" +
                "此时需要把浏览器的UA改回手机端，不会操作可以随便下载个新浏览器打开这个支付网页\n" +
                "模拟器用户可以把网址复制到手机里再支付\n" +
                "最晚24小时激活，一般秒激活，有问题请先更新最新版计算器，还有问题联系阿木\n" +
                "您可按需按月续费，也可以续费10+5个月追求性价比并防止中途未及时续费从而漏换产生损失\n" +
                "代打pve需要你满足对应条件，具体可点击左边的设置按钮查看，请勿在不满足条件的情况下充值\n";
        // Inflated with no parent, so this TextView becomes the dialog's whole content view.
        TextView textView = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.textview, null);
        //加上修复换行不识别的问题
        text = text.replace("\n", "<br>");
        textView.setText(Html.fromHtml(text));
        new AlertDialog.Builder(fragment.getContext())
                .setView(textView)
                .setPositiveButton("续费31天", (dialog, which) -> {
                    toPay(fragment, type, 1);
                })
                .setNegativeButton("续费310天+送155天", (dialog, which) -> {
                    toPay(fragment, type, 10);
                })
                .setNeutralButton("取消", (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * Sends a pay request for the given membership type and period. On success the returned URL is
     * opened in an external viewer, copied to the clipboard as a fallback, and the host activity
     * is finished. On failure only a toast is shown.
     */
    public static void toPay(BaseFragment fragment, int type, int level) {
        fragment.showLoading("提交中");
        SplanPayInVo vo = new SplanPayInVo();
        vo.setRepeaterCode(MyApplication.getRepeaterCode());
        // The period count is sent negated: level 1 becomes -1 and level 10 becomes -10.
        vo.setLevel(level * -1);
        vo.setPayType("wxpay");
        vo.setVipType(type);
        HttpManager.handle(HttpManager.getApi().splanPay(vo), url -> {
            Uri uri = Uri.parse(url);
            // The viewer is launched before the clipboard write and finish(), so the link has
            // already been handed off when the activity closes.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // getContext and getActivity are read inside the async callback, so they rely on the
            // fragment still being attached when the response arrives.
            ClipboardManager clipboardManager = (ClipboardManager) fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url));
            fragment.toast("支付链接已复制，如未正确跳转可自行把链接复制到浏览器里支付");
            fragment.getActivity().finish();
        }, s -> {
            fragment.toast("出错，有问题请加群");
        });
    }

    /**
     * Shows fixed help text, with the cloud membership price read from fragment.price2. The dialog
     * can only be closed by its buttons, and the negative button shows a hint toast and then opens
     * a video page in an external viewer.
     */
    public static void showHelp(CloudBattle fragment) {
        String text = "云日常可以帮你自动做日常，无需自己手动登录\n" +
                "偶尔会上线活动副本代打功能，但不保证全部都上线\n" +
                "某些对战对阵容设置有要求，可以点击左边的设置按钮查看对应要求\n" +
                "计算器在帮你对战时，会登录你的账号，因此可能会发生挤号情况，此时请不要登录\n" +
                "如果多个对战设置了相同时间段，优先级为120次野怪>其他来保证经验获取\n" +
                "<font color='red'>所有的任务都可以设置在同一个时间段而不会产生冲突</font>\n" +
                "<font color='red'>最佳设置方式为迷航,阶梯,时光之旅一个时间段，其他全部任务一个时间段</font>\n" +
                "点击登录可以授权服务器登录你的账号\n" +
                "点击日志可以查看近期记录，如有报错会返回报错信息，没有报错则只有执行信息\n" +
                "云日常会员31天" + fragment.price2 + "元\n" +
                "有其他脚本需求可以下载护肝助手或者echo登录器体验\n" +
                "护肝助手下载地址：https://www.helper.example\n" +
                "echo下载地址：http://203.0.113.10\n" +
                "使用任何脚本都有风险，风险自负(包括计算器里的脚本)\n" +
                "目前官方的态度是不管脚本，但若是以后官方开始禁止脚本，计算器不承担由此造成部分或者全部功能不可用的风险";
        View scrollView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.scroll_textview, null);
        TextView textView = scrollView.findViewById(R.id.text);
        // The red font tags inside the text only take effect because the string goes through
        // Html.fromHtml.
        textView.setText(Html.fromHtml(text.replace("\n", "<br>")));
        new AlertDialog.Builder(fragment.getContext())
                .setView(scrollView)
                .setPositiveButton("确定", (dialog, which) -> {

                })
                .setNegativeButton("查看视频教程", (dialog, which) -> {
                    fragment.toast("功能介绍在up主投稿的计算器相关合集里，需要进b站app才能看到");
                    Uri uri = Uri.parse("https://space.bilibili.com/10000000/channel/series");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    fragment.startActivity(intent);
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * Fetches per-egg counts and splits them into three groups using the two id lists from
     * PetUtil. Ids in neither list come first, sorted by count descending and followed by their
     * subtotal. Ids from getEggIds2 follow, also descending, and ids from getEggIds come last,
     * ascending.
     */
    public static void showEgg(CloudBattle fragment) {
        fragment.showLoading("查询中");
        HttpManager.handle(HttpManager.getApi().splanEggDetail(), eggApis -> {
            fragment.loadingDialogDismiss();
            // '#.##' keeps at most two decimals and drops trailing zeros, so 1 of 3 prints 33.33
            // and 1 of 4 prints 25.
            DecimalFormat df = new DecimalFormat("#.##");
            StringBuilder sb = new StringBuilder();
            sb.append("7天内蛋池精元爆率")
                    .append("\n")
                    .append("因为包含了单抽和新手池的精元，up爆率会比下面展示的爆率稍高一点，常驻爆率会比下面展示的爆率稍低一点")
                    .append("\n\n");
            //计算总数
            int sum = eggApis.stream().map(SplanEggDetailOutVo::getCount).mapToInt(x -> x).sum();
            List<Integer> eggUpIds = PetUtil.getEggIds();
            List<Integer> eggSpecialIds = PetUtil.getEggIds2();

            // An id present in both PetUtil lists is excluded here and then appears in both later
            // groups.
            List<SplanEggDetailOutVo> eggs = eggApis.stream().filter(x -> !eggUpIds.contains(x.getEggId()) && !eggSpecialIds.contains(x.getEggId()))
                    .sorted(Comparator.comparingInt(SplanEggDetailOutVo::getCount).reversed())
                    .collect(Collectors.toList());

            List<SplanEggDetailOutVo> eggs2 = eggApis.stream().filter(x -> eggSpecialIds.contains(x.getEggId()))
                    .sorted(Comparator.comparingInt(SplanEggDetailOutVo::getCount).reversed())
                    .collect(Collectors.toList());

            List<SplanEggDetailOutVo> eggsUp = eggApis.stream().filter(x -> eggUpIds.contains(x.getEggId()))
                    .sorted(Comparator.comparingInt(SplanEggDetailOutVo::getCount))
                    .collect(Collectors.toList());

            for (SplanEggDetailOutVo eggApi : eggs) {
                sb.append("  ").append(SeerUtil.getPetEggName(eggApi.getEggId())).append("：");
                sb.append(df.format(eggApi.getCount() * 100f / sum)).append("%（").append(eggApi.getCount()).append("/").append(sum).append("）").append("\n");
            }
            //计算总数
            int sumNow = eggs.stream().map(SplanEggDetailOutVo::getCount).mapToInt(x -> x).sum();
            sb.append("  ").append("up合计：").append(df.format(sumNow * 100f / sum)).append("%（").append(sumNow).append("/").append(sum).append("）").append("\n\n");
            for (SplanEggDetailOutVo eggApi : eggs2) {
                sb.append("  ").append(SeerUtil.getPetEggName(eggApi.getEggId())).append("：");
                sb.append(df.format(eggApi.getCount() * 100f / sum)).append("%（").append(eggApi.getCount()).append("/").append(sum).append("）").append("\n");
            }
            sb.append("\n");
            for (SplanEggDetailOutVo eggApi : eggsUp) {
                sb.append("  ").append(SeerUtil.getPetEggName(eggApi.getEggId())).append("：");
                sb.append(df.format(eggApi.getCount() * 100f / sum)).append("%（").append(eggApi.getCount()).append("/").append(sum).append("）").append("\n");
            }
            View scrollView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_scroll_text, null);
            TextView textView = scrollView.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString().replace("\n", "<br>")));
            // Because setCancelable is false, only the confirm button closes the dialog.
            new AlertDialog.Builder(fragment.getContext())
                    .setView(scrollView)
                    .setPositiveButton("确定", (dialog, which) -> {

                    })
                    .setCancelable(false)
                    .create().show();
        });
    }

    /**
     * Fetches per-pet capture records and walks PetUtil.getCatchPetList in order, printing every
     * record whose name matches exactly: its capsule type, success ratio and average cost. Records
     * with names not in that list are never shown. A listed name with no records still prints its
     * heading and a blank line.
     */
    public static void showTalent2(CloudBattle fragment) {
        fragment.showLoading("查询中");
        HttpManager.handle(HttpManager.getApi().splanCloudPetDetail(), cloudTalentDetailOutVos -> {
            fragment.loadingDialogDismiss();
            DecimalFormat df = new DecimalFormat("#.##");
            StringBuilder sb = new StringBuilder();
            // The timestamp is the device's current time when the dialog is built.
            sb.append("截止").append(DateTimeUtil.convertToString(new Date())).append("野外精灵捕捉概率").append("\n\n");

            for (String petName : PetUtil.getCatchPetList()) {
                List<SplanCloudPetDetailOutVo> pets = cloudTalentDetailOutVos.stream().filter(x -> x.getName().equals(petName)).collect(Collectors.toList());
                sb.append(petName).append("\n");
                for (SplanCloudPetDetailOutVo vo : pets) {
                    sb.append("  ").append(vo.getCapsuleType()).append("：");
                    // Each ratio uses the record's own sum rather than a grand total. For example,
                    // 3 of 12 prints 25%. A sum of 0 yields NaN or Infinity from float division
                    // rather than an exception.
                    sb.append(df.format(vo.getNumber() * 100f / vo.getSum())).append("%（").append(vo.getNumber()).append("/").append(vo.getSum()).append("）").append("平均每只").append(vo.getMoney()).append("豆子").append("\n");
                }
                sb.append("\n");
            }
            View scrollView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_scroll_text, null);
            TextView textView = scrollView.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString().replace("\n", "<br>")));
            new AlertDialog.Builder(fragment.getContext())
                    .setView(scrollView)
                    .setPositiveButton("确定", (dialog, which) -> {

                    })
                    .setCancelable(false)
                    .create().show();
        });
    }

    /**
     * Fetches per-talent capture counts and prints each talent's share of the combined count in
     * red, in the order the server returned them, under a header showing the total.
     */
    public static void showTalent(CloudBattle fragment) {
        fragment.showLoading("查询中");
        HttpManager.handle(HttpManager.getApi().splanCloudTalentDetail(), cloudTalentDetailOutVos -> {
            fragment.loadingDialogDismiss();
            DecimalFormat df = new DecimalFormat("#.##");
            StringBuilder sb = new StringBuilder();
            //计算总数
            int sum = cloudTalentDetailOutVos.stream().map(SplanCloudTalentDetailOutVo::getCount).mapToInt(x -> x).sum();
            sb.append("截止").append(DateTimeUtil.convertToString(new Date())).append("野外精灵天赋概率").append("\n")
                    .append("合计捕捉").append(sum).append("只\n")
                    .append("这是野外精灵概率，非副本精灵和重组概率\n天赋up活动结束后会排除up干扰\n副本精灵概率实测与野外精灵概率相同")
                    .append("\n\n");
            for (SplanCloudTalentDetailOutVo cloudTalentDetailOutVo : cloudTalentDetailOutVos) {
                // The share is wrapped in font tags that Html.fromHtml renders in red. The
                // trailing double newline becomes two <br> tags, leaving a blank line between
                // talents.
                sb.append("天赋").append(cloudTalentDetailOutVo.getTalent()).append("：")
                        .append("<font color='red'>").append(df.format(cloudTalentDetailOutVo.getCount() * 100f / sum)).append("</font>")
                        .append("%（").append(cloudTalentDetailOutVo.getCount()).append("只）\n\n");
            }
            View scrollView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_scroll_text, null);
            TextView textView = scrollView.findViewById(R.id.tv);
            textView.setText(Html.fromHtml(sb.toString().replace("\n", "<br>")));
            new AlertDialog.Builder(fragment.getContext())
                    .setView(scrollView)
                    .setPositiveButton("确定", (dialog, which) -> {

                    })
                    .setCancelable(false)
                    .create().show();
        });
    }
}
