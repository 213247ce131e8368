/*
 * Static helpers that bundle short, fixed call sequences. They cover string and StringBuilder
 * assembly, SharedPreferences writes, view and Material chip setup, batches of SQLite calls, map
 * and collection bookkeeping, and lookups through the DataStores singleton. They keep no state of
 * their own. Logging goes two ways: logValue, appendAndLog and appendSizeAndLog go through
 * Logger.log and obey its enabled flag and level, while logWarning and logError call
 * android.util.Log directly and always print. Many helpers append to a caller's StringBuilder and
 * return its full text, so the builder stays changed afterward.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.applozic.mobicomkit.api.conversation.MessageClientService;
import com.fasterxml.jackson.databind.JavaType;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.log.Logger;
import app.store.CommunityStore;
import app.store.DataStores;
import app.store.CynoDexCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.AvailabilityTimeViewHolder;

import org.xmlpull.v1.XmlPullParser;

import lib.messaging.MessageSink;

/**
 * Shared static helpers for string building, logging, views and storage
 */
public class AppUtils {
    /** Log tag of the topic and avatar pickers. */
    public static final String LOG_TOPICS = "Topics";

    /**
     * Scales the difference a - b and shifts it; for example a=10, b=4, proportion=0.5, offset=1
     * gives 6*0.5+1 = 4.0.
     */
    public static float interpolate(float a, float b, float proportion, float offset) {
        return (a - b) * proportion + offset;
    }

    /**
     * Integer math runs left to right, so the product is divided with truncation before times is
     * added. Example: value=7, rate=3, othweRate=2, times=1 gives 21/2 = 10, then 11. A zero
     * othweRate throws ArithmeticException, and a large product can overflow int before the
     * division.
     */
    public static int computeScaled(int value, int rate, int othweRate, int times) {
        return value * rate / othweRate + times;
    }

    /**
     * Builds an explicit intent aimed at clazz, carrying one String extra under key.
     */
    public static Intent buildIntent(Context context, Class clazz, String key, String extra) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        intent.putExtra(key, extra);
        return intent;
    }

    /**
     * Applies the background and the post's message to the view, then hands the post's text style
     * back for the caller to apply.
     */
    public static Integer applyPostStyle(TextView view, ColorDrawable background, Post post) {
        view.setBackground(background);
        view.setText(post.getMessage());
        return post.getTextStyle();
    }

    /**
     * index counts back from the end and must be negative: -1 returns the last element. An index
     * of 0 or below -size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int index) {
        return list.get(list.size() + index);
    }

    /**
     * Appends the phone's country code, then fetches the entry at idx; the Kotlin intrinsic throws
     * with msg if that entry is null.
     */
    public static Object appendCountryCode(Phone phone, StringBuilder stringBuilder, ArrayList phoneCountries, int idx, String msg) {
        stringBuilder.append(phone.getCountryCode());
        Object item = phoneCountries.get(idx);
        Intrinsics.checkExpressionValueIsNotNull(item, msg);
        return item;
    }

    /**
     * In every buildString overload, cap only sizes the builder's first buffer; the result grows
     * past it as needed.
     */
    public static String buildString(int cap, String value, int n) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(value);
        sb.append(n);
        return sb.toString();
    }

    public static String buildString(int cap, String value, int n1, String sep, int n2) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(value);
        sb.append(n1);
        sb.append(sep);
        sb.append(n2);
        return sb.toString();
    }

    public static String buildString(int cap, String string1, String string2) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(string1);
        sb.append(string2);
        return sb.toString();
    }

    public static String buildString(int cap, String a, String b, String c) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String buildString(int cap, String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Appends the view, its adapter, layout manager and context to sb and returns all of sb's
     * text, including what was there before.
     */
    public static String appendExceptionLabel(RecyclerView v, StringBuilder sb) {
        sb.append(" " + v + ", adapter:" + v.getAdapter() + ", layout:" + v.getLayoutManager() + ", context:" + v.getContext());
        return sb.toString();
    }

    /**
     * Returns everything in sb, so any prefix the caller put there comes before the base URL and
     * suffix.
     */
    public static String appendBaseUrl(MessageClientService service, StringBuilder sb, String suffix) {
        sb.append(service.getBaseUrl());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendClassName(Class clazz, StringBuilder sb) {
        sb.append(clazz.getName());
        return sb.toString();
    }

    public static String appendClassName(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Uses the runtime class of obj, so a subclass instance shows the subclass name.
     */
    public static String appendClassName(Object obj, StringBuilder sb, String suffix) {
        sb.append(obj.getClass().getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The concat overloads use Java string concatenation, so any null argument appears as "null"
     * in the result.
     */
    public static String concat(String pre, int n) {
        return pre + n;
    }

    public static String concat(String prefix, int n, String mid) {
        return prefix + n + mid;
    }

    public static String concat(String prefix, int n1, String mid, int n2) {
        return prefix + n1 + mid + n2;
    }

    public static String concat(String pre, long l) {
        return pre + l;
    }

    public static String concat(String pre, Uri uri) {
        return pre + uri;
    }

    public static String concat(String a, Fragment f, String b) {
        return a + f + b;
    }

    public static String concat(String a, TableInfo t1, String b, TableInfo t2) {
        return a + t1 + b + t2;
    }

    public static String concat(String pre, Object o) {
        return pre + o;
    }

    public static String concat(String s1, String s2) {
        return s1 + s2;
    }

    public static String concat(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String appendValue(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendValue(StringBuilder sb, JavaType javaType, String suffix) {
        sb.append(javaType);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendValue(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends the parser's current name (null prints as "null") and returns the builder's whole
     * text.
     */
    public static String appendParserName(XmlPullParser parser, StringBuilder sb) {
        sb.append(parser.getName());
        return sb.toString();
    }

    /**
     * The newBuilder overloads return the builder itself, not a String, so callers can keep
     * appending.
     */
    public static StringBuilder newBuilder(char c) {
        StringBuilder sb = new StringBuilder();
        sb.append(c);
        return sb;
    }

    public static StringBuilder newBuilder(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }

    public static StringBuilder newBuilder(String a, int n1, String b, int n2, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(n1);
        sb.append(b);
        sb.append(n2);
        sb.append(c);
        return sb;
    }

    /**
     * The list passed in is stored under key (boxed to Integer), and then a fresh list is returned
     * seeded with initialItem. The caller's old list goes into the map, and it should go on with
     * the returned one. Example: key 3 stores the old list at 3, and the result is a new list
     * holding only initialItem.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int listCapacity, String initialItem) {
        map.put(key, list);
        list = new ArrayList(listCapacity);
        list.add(initialItem);
        return list;
    }

    /**
     * Adds value to list, stores list2 under key, and returns a new empty list of the given
     * capacity; only the returned list is new, since both lists passed in are kept by reference.
     */
    public static ArrayList addAndPut(ArrayList list, String value, int key, HashMap map, ArrayList list2, int capacity) {
        list.add(value);
        map.put(key, list2);
        list2 = new ArrayList(capacity);
        return list2;
    }

    /**
     * Stores the column under key, then returns a fresh empty set sized setSize; the map is the
     * only thing changed.
     */
    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column column, int setSize) {
        map.put(key, column);
        return new HashSet(setSize);
    }

    /**
     * The null check applies to group, but the iterator walks rawGroup's children.
     */
    public static Iterator getChildIterator(ChipGroup group, String msg, ChipGroup rawGroup) {
        Intrinsics.checkExpressionValueIsNotNull(group, msg);
        return ViewGroupKt.getChildren(rawGroup).iterator();
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the write is done; its
     * boolean result is dropped. The same holds for saveString and saveBoolean.
     */
    public static void saveInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public static void saveString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Passing the view's current typeface keeps its font family and changes only the style; the
     * arrow's visibility is set on its own, apart from the text view's.
     */
    public static void styleViews(TextView topTime, int style, int vis, ImageView arr, int arrowVis) {
        topTime.setTypeface(topTime.getTypeface(), style);
        topTime.setVisibility(vis);
        arr.setVisibility(arrowVis);
    }

    /**
     * Converts through toString, so any spans or styling on the source text are not copied.
     */
    public static void copyText(TextView src, TextView dst) {
        dst.setText(src.getText().toString());
    }

    public static void setHolderText(TextView timeText, AvailabilityTimeViewHolder holder) {
        holder.showTimePicker(timeText.getText().toString());
    }

    /**
     * Runs the four statements in order; if one throws, the ones after it do not run, and the ones
     * before are undone only if the caller opened a transaction.
     */
    public static void execAll(SupportSQLiteDatabase db, String a, String b, String c, String d) {
        db.execSQL(a);
        db.execSQL(b);
        db.execSQL(c);
        db.execSQL(d);
    }

    /**
     * SQLite binding indices start at 1, so callers pass 1-based positions.
     */
    public static void bindNulls(SupportSQLiteStatement stmt, int i1, int i2, int i3, int i4) {
        stmt.bindNull(i1);
        stmt.bindNull(i2);
        stmt.bindNull(i3);
        stmt.bindNull(i4);
    }

    /**
     * color is a color resource id, not a color value; initial decides whether the close icon is
     * shown.
     */
    public static void configureChipState(Chip chip, int color, boolean initial, boolean checked) {
        chip.setChipBackgroundColorResource(color);
        chip.setCloseIconEnabled(initial);
        chip.setChecked(checked);
    }

    public static void configureChipContent(Chip chip, String tag, String text, int checkedIcon, int icon) {
        chip.setTag(tag);
        chip.setText(text);
        chip.setCheckedIconResource(checkedIcon);
        chip.setChipIconResource(icon);
    }

    /**
     * Stores the number as its String form, e.g. 2.5 becomes "2.5"; a null d throws
     * NullPointerException on unboxing.
     */
    public static void putDouble(Double d, HashMap map, String key) {
        map.put(key, String.valueOf(d.doubleValue()));
    }

    /**
     * These wrappers call Logger.log, so they are silent while Logger is disabled or below its
     * level, and Logger's caller lookup names the code that called the wrapper.
     */
    public static void logValue(String tag, int value, int level) {
        Logger.log(tag + value, level);
    }

    public static void logValue(String tag, String message, int level) {
        Logger.log(tag + message, level);
    }

    public static void reportMessage(String tag, String message, MessageSink sink) {
        sink.accept(tag + message);
    }

    public static void appendAll(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }

    /**
     * The logged text includes whatever sb held before, and the appended text stays in sb
     * afterward.
     */
    public static void appendAndLog(StringBuilder sb, String text, int level) {
        sb.append(text);
        Logger.log(sb.toString(), level);
    }

    public static void appendToView(StringBuilder sb, String text, TextView view) {
        sb.append(text);
        view.setText(sb.toString());
    }

    /**
     * A HashSet drops duplicates, so passing the same string twice adds just one entry.
     */
    public static void addAllStrings(HashSet set, String s1, String s2, String s3, String s4) {
        set.add(s1);
        set.add(s2);
        set.add(s3);
        set.add(s4);
    }

    /**
     * Appends the list's element count, e.g. "items: " with 3 elements logs "items: 3".
     */
    public static void appendSizeAndLog(List list, StringBuilder sb, int level) {
        sb.append(list.size());
        Logger.log(sb.toString(), level);
    }

    /**
     * The flag's boxed result is checked for null with msg before unboxing, so a null shows up as
     * a Kotlin error rather than a bare NullPointerException.
     */
    public static boolean getBooleanFlag(Flags.BooleanFlagField field, int index, String msg) {
        Boolean result = field.get(index);
        Intrinsics.checkExpressionValueIsNotNull(result, msg);
        return result.booleanValue();
    }

    /**
     * String.valueOf turns a null s into "null", so null with add=2 returns 6 instead of throwing.
     */
    public static int lengthPlus(String s, int add) {
        return String.valueOf(s).length() + add;
    }

    /**
     * The DataStores singleton is checked for null with msg before its cache is read; only the
     * singleton, not the cache, is checked.
     */
    public static CynoDexCache fetchPrimary(String msg) {
        DataStores ds = DataStores.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(ds, msg);
        return ds.getCynoDexCache();
    }

    /**
     * Builds the message and logs it to Log.w at once, bypassing Logger's enabled flag, level and
     * file.
     */
    public static void logWarning(int cap, String s1, String s2, String tag) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s1);
        sb.append(s2);
        Log.w(tag, sb.toString());
    }

    public static StringBuilder newBuilder(String s, int n, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(n);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilder(String s, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilder(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    public static StringBuilder newBuilder(int cap, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }

    /**
     * Does the same as appendClassName with a suffix, but returns nothing, leaving the caller to
     * read sb.
     */
    public static void appendClassName2(Class clazz, StringBuilder sb, String suffix) {
        sb.append(clazz.getName());
        sb.append(suffix);
    }

    /**
     * Writes straight to Log.e; Logger.configure relies on this, so the call cannot loop back into
     * Logger.
     */
    public static void logError(StringBuilder sb, String text, String tag) {
        sb.append(text);
        Log.e(tag, sb.toString());
    }

    /**
     * Creates a new Bundle holding just one String entry.
     */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static CommunityStore fetchSecondary(String msg) {
        DataStores ds = DataStores.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(ds, msg);
        return ds.getCommunityStore();
    }

    public static void logWarning(int cap, String s1, String s2, String s3, String tag) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        Log.w(tag, sb.toString());
    }

    /**
     * Creates a new map holding just the one entry.
     */
    public static HashMap createMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Checks both the singleton (msg1) and its community store (msg2) for null, unlike
     * fetchSecondary, which checks only the singleton.
     */
    public static CommunityStore fetchValidated(String msg1, String msg2) {
        DataStores ds = DataStores.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(ds, msg1);
        CommunityStore store = ds.getCommunityStore();
        Intrinsics.checkExpressionValueIsNotNull(store, msg2);
        return store;
    }
}
