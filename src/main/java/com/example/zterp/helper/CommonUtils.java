package com.example.zterp.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.zterp.R;
import com.example.zterp.adapter.FiltrateRecyclerAdapter;
import com.example.zterp.application.MyApplication;
import com.example.zterp.model.FiltrateModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Helpers shared by the screens: the server's answer message, pickers, pictures, keyboard, phone
 * and SMS, clipboard, dates and small text checks.
 */
public class CommonUtils {

    private static CommonUtils commonUtils;

    public static synchronized CommonUtils newInstance() {
        if (commonUtils == null) {
            commonUtils = new CommonUtils();
        }
        return commonUtils;
    }

    /**
     * A server picture or file path as a URL: paths are relative to the base URL (the string
     * resource base_url) unless they already start with http or are a file on the phone (a
     * picture picked and not yet sent).
     */
    static String fullUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http") || new java.io.File(path).isFile()) {
            return path;
        }
        String baseUrl = MyApplication.getContext().getString(R.string.base_url);
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            return baseUrl + "/" + path;
        }
        return baseUrl + path;
    }

    /**
     * Shows the answer's msg as a toast, whatever its code, so the user sees both the success
     * message and the reason of a refusal. An answer without a msg shows nothing.
     */
    public void disposeJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.isNull("msg")) {
                String msg = object.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(msg);
                }
            }
        } catch (JSONException e) {
            LogUtil.getInstance().e("无法解析的返回=" + json);
        }
    }

    /**
     * A one-wheel picker over the list, opened at selectIndex; confirming tells the position
     * chosen.
     */
    public void conditionSelect(Activity activity, List<String> list, int selectIndex, final OnConditionInterface conditionInterface) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                conditionInterface.contentListener(options1);
            }
        }).setSelectOptions(selectIndex).build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * A date/time picker showing the wheels type asks for (year, month, day, hour, minute,
     * second), opened at the calendar's date. Confirming moves the calendar to the date chosen,
     * so the next picker on it opens there, and tells the date formatted with format, e.g.
     * "yyyy-MM" gives "2020-05".
     */
    public void dateSelect(Activity activity, final Calendar calendar, boolean[] type, final String format, final OnTimeInterface timeInterface) {
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                timeInterface.timeListener(new SimpleDateFormat(format, Locale.CHINA).format(date));
            }
        }).setType(type).setDate(calendar).build().show();
    }

    /**
     * Loads a server picture (a person's or company's picture, an icon) into the view, with the
     * default header while it loads or when it can't be had.
     */
    public void setHeaderPicture(String path, ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(fullUrl(path))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.header_default)
                        .error(R.drawable.header_default))
                .into(imageView);
    }

    /**
     * Shows one of the app's own pictures in the view.
     */
    public void setHeaderPicture(int drawableId, ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(drawableId)
                .into(imageView);
    }

    /**
     * Loads a server picture into the view, with no placeholder.
     */
    public void setPicture(String path, ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(fullUrl(path))
                .into(imageView);
    }

    /**
     * Loads a server picture into the view, with the given placeholder while it loads or when it
     * can't be had.
     */
    public void setPicture(String path, int placeholder, ImageView imageView) {
        Glide.with(MyApplication.getContext())
                .load(fullUrl(path))
                .apply(new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(imageView);
    }

    /**
     * Loads a server picture at its full size, for viewing it large.
     */
    public void setBigPicture(String path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.dynamic_big_placeholder)
                .error(R.drawable.dynamic_big_placeholder);
        Glide.with(MyApplication.getContext())
                .load(fullUrl(path))
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field and brings up the soft keyboard for it, once the field is on screen.
     */
    public void showInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public void playPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(MyApplication.getContext(), intent);
    }

    /**
     * Opens the SMS app with the number and the message body filled in.
     */
    public void sendSms(String phone, String content) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", content);
        startActivity(MyApplication.getContext(), intent);
    }

    /**
     * Starts the activity; says so when no app on the phone can do it.
     */
    private void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort("没有可以打开的应用");
        }
    }

    /**
     * A label picture for the start of a text: the text in white on the given background,
     * text size 11sp.
     */
    public Bitmap drawTextToBitmap(Context context, int backgroundId, String text) {
        return drawTextToBitmap(context, backgroundId, text, 11);
    }

    /**
     * A label picture for the start of a text: the text in white on the given background, at the
     * given text size in sp.
     */
    public Bitmap drawTextToBitmap(Context context, int backgroundId, String text, int textSize) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize * scaledDensity);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int paddingH = DensityUtil.dp2px(context, 4);
        int paddingV = DensityUtil.dp2px(context, 1);
        int width = (int) Math.ceil(paint.measureText(text)) + paddingH * 2;
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) + paddingV * 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = ContextCompat.getDrawable(context, backgroundId);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        canvas.drawText(text, paddingH, paddingV - fontMetrics.ascent, paint);
        return bitmap;
    }

    /**
     * The text as shown on screen: a missing value (null, or "null" joined into a longer text)
     * shows as nothing, e.g. "入职3次；null" gives "入职3次；".
     */
    public String replaceValue(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("null", "");
    }

    /**
     * This month, "yyyy-MM".
     */
    public String getTodayMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was, for "发布于…": 刚刚 within a minute, N分钟前
     * within an hour, N小时前 within the day, 昨天 HH:mm, then MM-dd HH:mm this year and
     * yyyy-MM-dd before. A time in another form is shown as it is.
     */
    public String disposeDateToContentTwo(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = null;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                break;
            } catch (ParseException e) {
                // try the next form
            }
        }
        if (date == null) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff >= 0 && isSameDay(now, then)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        } else if (isSameDay(yesterday, then)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static boolean isSameDay(Calendar one, Calendar two) {
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Puts the text on the clipboard.
     */
    public void copyContent(String content) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("content", content == null ? "" : content));
            ToastUtil.showShort("复制成功");
        }
    }

    /**
     * The token sent with an SMS code request: the time of the request in milliseconds, in
     * Base64.
     */
    public String base64() {
        String time = String.valueOf(System.currentTimeMillis());
        return Base64.encodeToString(time.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The bytes of a Base64 text the server sends, e.g. a QR code picture.
     */
    public byte[] base64Decode(String content) {
        return Base64.decode(content == null ? "" : content, Base64.DEFAULT);
    }

    /**
     * Shows the icon of a file's type (doc, xls, pdf, ppt, picture, other) in the view; the type is
     * the file's extension, with or without its dot.
     */
    public void showFileType(String type, ImageView imageView) {
        int drawableId;
        switch (extension(type)) {
            case "doc":
            case "docx":
                drawableId = R.drawable.file_word;
                break;
            case "xls":
            case "xlsx":
                drawableId = R.drawable.file_excel;
                break;
            case "pdf":
                drawableId = R.drawable.file_pdf;
                break;
            case "ppt":
            case "pptx":
                drawableId = R.drawable.file_ppt;
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                drawableId = R.drawable.file_picture;
                break;
            default:
                drawableId = R.drawable.file_other;
                break;
        }
        imageView.setImageResource(drawableId);
    }

    private static String extension(String type) {
        if (type == null) {
            return "";
        }
        String value = type.trim().toLowerCase(Locale.ROOT);
        return value.startsWith(".") ? value.substring(1) : value;
    }

    /**
     * An amount in yuan with two decimals, written out in full however large, e.g. 12345678.9
     * gives "12345678.90".
     */
    public String getBigFigure(double money) {
        return new BigDecimal(String.valueOf(money)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Opens a server file (of the given type, its extension) in an app of the phone that can show
     * it.
     */
    public void showFile(Context context, String type, String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showShort("文件地址不存在");
            return;
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(type));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(fullUrl(path)), mimeType == null ? "*/*" : mimeType);
        startActivity(context, intent);
    }

    /**
     * The filter sheet: a bottom dialog with one section of choices per entry of data (its
     * headName over its options; radio 0 picks one, radio 1 several). Sure tells the chosen names
     * sorted by the entry's type into five lists: job_categoryList, post_typeList,
     * post_classesList, educationList, and the typed range of an "edit" entry. Reset clears the
     * choices.
     */
    public void postFiltration(final Activity activity, final List<FiltrateModel.DataBean> data, final OnFiltrateData filtrateData) {
        MyShowDialog.getVariableDialogFromBottom(activity, R.layout.dialog_post_filtration, 500, new MyShowDialog.BottomDialogInterface() {
            @Override
            public void getLayout(View view, final Dialog dialog) {
                ImageView closeImage = view.findViewById(R.id.postFiltration_close_image);
                closeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout contentLinear = view.findViewById(R.id.postFiltration_content_linear);
                final List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    final FiltrateModel.DataBean item = data.get(i);
                    if (item.getList() == null) {
                        continue;
                    }
                    View section = LayoutInflater.from(activity).inflate(R.layout.item_post_filtration, contentLinear, false);
                    TextView titleText = section.findViewById(R.id.itemPostFiltration_title_text);
                    titleText.setText(item.getHeadName());
                    RecyclerView recyclerView = section.findViewById(R.id.itemPostFiltration_option_recycler);
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                    recyclerView.setNestedScrollingEnabled(false);
                    final List<FiltrateModel.DataBean.ListBean> options = item.getList();
                    final FiltrateRecyclerAdapter adapter = new FiltrateRecyclerAdapter(options);
                    adapter.setItemClick(new FiltrateRecyclerAdapter.OnFiltrateItemListener() {
                        @Override
                        public void setItemListener(int position, TextView textView) {
                            if (item.getRadio() == 0) {
                                adapter.setOnlyOne(position);
                            } else if (item.getRadio() == 1) {
                                boolean select = !options.get(position).isSelect();
                                options.get(position).setSelect(select);
                                textView.setSelected(select);
                            }
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    adapters.add(adapter);
                    contentLinear.addView(section);
                }
                TextView resetText = view.findViewById(R.id.postFiltration_reset_text);
                resetText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < data.size(); i++) {
                            List<FiltrateModel.DataBean.ListBean> options = data.get(i).getList();
                            if (options == null) {
                                continue;
                            }
                            for (int n = 0; n < options.size(); n++) {
                                options.get(n).setSelect(false);
                            }
                        }
                        for (RecyclerView.Adapter<?> adapter : adapters) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                TextView sureText = view.findViewById(R.id.postFiltration_sure_text);
                sureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        List<String> jobCategoryList = new ArrayList<>();
                        List<String> postTypeList = new ArrayList<>();
                        List<String> postClassesList = new ArrayList<>();
                        List<String> educationList = new ArrayList<>();
                        List<String> editList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            FiltrateModel.DataBean item = data.get(i);
                            String type = item.getType() == null ? "" : item.getType();
                            switch (type) {
                                case "job_categoryList":
                                    addSelected(item, jobCategoryList);
                                    break;
                                case "post_typeList":
                                    addSelected(item, postTypeList);
                                    break;
                                case "post_classesList":
                                    addSelected(item, postClassesList);
                                    break;
                                case "educationList":
                                    addSelected(item, educationList);
                                    break;
                                case "edit":
                                    editList.add(item.getEditStartContent());
                                    editList.add(item.getEditEndContent());
                                    break;
                            }
                        }
                        filtrateData.getFiltrateData(jobCategoryList, postTypeList, postClassesList, educationList, editList);
                    }
                });
            }
        });
    }

    private static void addSelected(FiltrateModel.DataBean item, List<String> names) {
        List<FiltrateModel.DataBean.ListBean> options = item.getList();
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelect()) {
                names.add(options.get(i).getDictName());
            }
        }
    }

    /**
     * Signs the user in to the chat service: makes the chat account with the nickname first (an
     * account that already exists is fine), then logs in with it. The picture is only logged.
     */
    public void jIMRegister(final String userName, final String password, final String nickName, final String avatar) {
        RegisterOptionalUserInfo optionalUserInfo = new RegisterOptionalUserInfo();
        optionalUserInfo.setNickname(nickName);
        JMessageClient.register(userName, password, optionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // 898001: the account exists already.
                if (responseCode == 0 || responseCode == 898001) {
                    JMessageClient.login(userName, password, new BasicCallback() {
                        @Override
                        public void gotResult(int code, String message) {
                            LogUtil.getInstance().e("聊天登录=" + code + " " + message + " " + nickName + " " + avatar);
                        }
                    });
                } else {
                    LogUtil.getInstance().e("聊天注册失败=" + responseCode + " " + responseMessage);
                }
            }
        });
    }

    /**
     * Whether WeChat is installed on the phone.
     */
    public boolean isWeixinAvilible() {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The sex an ID card number gives: its 17th digit (the 15th of an old 15-digit number) is odd
     * for 男 and even for 女. A number not yet that long gives "".
     */
    public String isSex(String idCard) {
        if (idCard == null) {
            return "";
        }
        String card = idCard.trim();
        char digit;
        if (card.length() == 18) {
            digit = card.charAt(16);
        } else if (card.length() == 15) {
            digit = card.charAt(14);
        } else {
            return "";
        }
        if (!Character.isDigit(digit)) {
            return "";
        }
        return (digit - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * Whether the text is made of digits only.
     */
    public boolean isNumeric(String value) {
        return value != null && value.matches("[0-9]+");
    }

    /**
     * The phone number with its middle four digits hidden, e.g. 13812345678 gives 138****5678.
     */
    public String goneMiddlePhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The height of the screen's navigation bar in pixels, 0 where there is none.
     */
    public int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The field's text without leading and trailing spaces.
     */
    public String getEditValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Told the position chosen in conditionSelect's picker.
     */
    public interface OnConditionInterface {
        void contentListener(int position);
    }

    /**
     * Told the date chosen in dateSelect's picker, formatted.
     */
    public interface OnTimeInterface {
        void timeListener(String time);
    }

    /**
     * Told the choices of postFiltration's sheet: the names chosen in the job_categoryList,
     * post_typeList, post_classesList and educationList sections, and the start and end typed
     * in an "edit" section.
     */
    public interface OnFiltrateData {
        void getFiltrateData(List<String> jobCategoryList, List<String> postTypeList, List<String> postClassesList,
                             List<String> educationList, List<String> editList);
    }
}
