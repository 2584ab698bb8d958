/*
 * Maps the HoldProductBean model onto a Realm table of 26 columns: one string primary key "id", 17
 * more nullable strings, 6 required doubles and 1 required integer. A managed instance reads and
 * writes its own row through a ProxyState and a HoldProductBeanColumnInfo. Both are injected from
 * the shared object context, which callers set just before `new` and clear right after. Static
 * helpers describe the expected schema and check a stored table against it. Other helpers fill
 * rows from JSON, from unmanaged beans (copy, copyOrUpdate, insert, insertOrUpdate) or from
 * another managed object (update), and build detached unmanaged copies. Identity is based on the
 * row rather than on field values: equals and hashCode use the Realm path, the table name and the
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solmevik.asiaLink.business.db.bean.HoldProductBean;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy subclass of HoldProductBean: every realmGet$/realmSet$ override goes to the
 * underlying table row instead of the bean's own fields. It also implements the per-model proxy
 * interface, which the static helpers cast to when they copy values field by field between managed
 * and unmanaged instances.
 */
public class HoldProductBeanRealmProxy extends HoldProductBean
        implements RealmObjectProxy, HoldProductBeanRealmProxyInterface {

    /**
     * Names of the 26 persisted fields, in the same order as the column-info indexes, the schema
     * builder and validateTable. Anything that adds or removes a field has to keep all four in
     * step.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // The list is filled in a static initializer so that it exists before the first caller
        // asks for it through getFieldNames.
        List<String> fieldNames = new ArrayList<String>();
        // "id" comes first, matching its role as the primary key column in
        // createExpectedObjectSchemaInfo.
        fieldNames.add("id");
        fieldNames.add("memberId");
        fieldNames.add("productType");
        fieldNames.add("symbolCode");
        fieldNames.add("symbolName");
        fieldNames.add("shortName");
        fieldNames.add("shortNameEx");
        fieldNames.add("name");
        fieldNames.add("chsname");
        fieldNames.add("chtname");
        fieldNames.add("quantity");
        fieldNames.add("availableQuantity");
        fieldNames.add("costPrice");
        fieldNames.add("cumperfRate");
        fieldNames.add("exchangeCode");
        fieldNames.add("currency");
        fieldNames.add("currencyCode");
        fieldNames.add("preClose");
        // From here the six money-like fields are doubles, not strings, which is why they get
        // non-nullable handling everywhere else in the class.
        fieldNames.add("todayBuyAmount");
        fieldNames.add("todaySellAmount");
        fieldNames.add("acceptValue");
        fieldNames.add("realizedPL");
        fieldNames.add("marketValue");
        fieldNames.add("unrealizedPL");
        fieldNames.add("spread");
        // The only integer field, so the count is 17 non-key strings plus "id" plus 6 doubles plus
        // this one, which gives 26.
        fieldNames.add("costPriceDecimalValue");
        // Wrapping it makes the shared list read-only: a caller that tries to add or remove a name
        // gets an UnsupportedOperationException, and the static state cannot drift.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column index of each persisted field in the stored table. Accessors then use a
     * stored long instead of looking a name up on every read or write. A proxy holds a reference
     * set by realm$injectObjectContext, and the static insert helpers fetch one from the realm
     * schema.
     */
    static final class HoldProductBeanColumnInfo extends ColumnInfo {
        /**
         * Each field is the column index for the field of the same name without the "Index"
         * suffix. They are set once by the table-reading constructor or copied over by copy(src,
         * dst).
         */
        long idIndex;
        long memberIdIndex;
        long productTypeIndex;
        long symbolCodeIndex;
        long symbolNameIndex;
        long shortNameIndex;
        long shortNameExIndex;
        long nameIndex;
        long chsnameIndex;
        long chtnameIndex;
        long quantityIndex;
        long availableQuantityIndex;
        long costPriceIndex;
        long cumperfRateIndex;
        long exchangeCodeIndex;
        long currencyIndex;
        long currencyCodeIndex;
        long preCloseIndex;
        long todayBuyAmountIndex;
        long todaySellAmountIndex;
        long acceptValueIndex;
        long realizedPLIndex;
        long marketValueIndex;
        long unrealizedPLIndex;
        long spreadIndex;
        long costPriceDecimalValueIndex;

        /**
         * Builds the index map from a live table. Each addColumnDetails call records the name and
         * the expected RealmFieldType and returns the index that accessors will use.
         */
        HoldProductBeanColumnInfo(SharedRealm realm, Table table) {
            // 26 is the number of addColumnDetails calls below. It must change whenever a field is
            // added or removed.
            super(26);
            // The declared types here must agree with createExpectedObjectSchemaInfo and the type
            // checks in validateTable, or lookups and validation would disagree about the same
            // column.
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.memberIdIndex = addColumnDetails(table, "memberId", RealmFieldType.STRING);
            this.productTypeIndex = addColumnDetails(table, "productType", RealmFieldType.STRING);
            this.symbolCodeIndex = addColumnDetails(table, "symbolCode", RealmFieldType.STRING);
            this.symbolNameIndex = addColumnDetails(table, "symbolName", RealmFieldType.STRING);
            this.shortNameIndex = addColumnDetails(table, "shortName", RealmFieldType.STRING);
            this.shortNameExIndex = addColumnDetails(table, "shortNameEx", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.chsnameIndex = addColumnDetails(table, "chsname", RealmFieldType.STRING);
            this.chtnameIndex = addColumnDetails(table, "chtname", RealmFieldType.STRING);
            this.quantityIndex = addColumnDetails(table, "quantity", RealmFieldType.STRING);
            this.availableQuantityIndex = addColumnDetails(table, "availableQuantity", RealmFieldType.STRING);
            this.costPriceIndex = addColumnDetails(table, "costPrice", RealmFieldType.STRING);
            this.cumperfRateIndex = addColumnDetails(table, "cumperfRate", RealmFieldType.STRING);
            this.exchangeCodeIndex = addColumnDetails(table, "exchangeCode", RealmFieldType.STRING);
            this.currencyIndex = addColumnDetails(table, "currency", RealmFieldType.STRING);
            this.currencyCodeIndex = addColumnDetails(table, "currencyCode", RealmFieldType.STRING);
            this.preCloseIndex = addColumnDetails(table, "preClose", RealmFieldType.STRING);
            // The six amount and P&L fields are DOUBLE columns. Their accessors use
            // getDouble/setDouble instead of the string calls above.
            this.todayBuyAmountIndex = addColumnDetails(table, "todayBuyAmount", RealmFieldType.DOUBLE);
            this.todaySellAmountIndex = addColumnDetails(table, "todaySellAmount", RealmFieldType.DOUBLE);
            this.acceptValueIndex = addColumnDetails(table, "acceptValue", RealmFieldType.DOUBLE);
            this.realizedPLIndex = addColumnDetails(table, "realizedPL", RealmFieldType.DOUBLE);
            this.marketValueIndex = addColumnDetails(table, "marketValue", RealmFieldType.DOUBLE);
            this.unrealizedPLIndex = addColumnDetails(table, "unrealizedPL", RealmFieldType.DOUBLE);
            // "spread" is stored as STRING even though it sits after the doubles in field order.
            // Its accessors, JSON handling and insert code all treat it as a nullable string.
            this.spreadIndex = addColumnDetails(table, "spread", RealmFieldType.STRING);
            // The only INTEGER column. The Java side exposes it as int and the row API reads and
            // writes it as long.
            this.costPriceDecimalValueIndex = addColumnDetails(table, "costPriceDecimalValue", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor used by copy(boolean). It passes the mutable flag to the base class and
         * then fills all 26 indexes through copy(src, this).
         */
        HoldProductBeanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at 0, and all accessors
            // would read the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HoldProductBeanColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HoldProductBeanColumnInfo src = (HoldProductBeanColumnInfo) rawSrc;
            final HoldProductBeanColumnInfo dst = (HoldProductBeanColumnInfo) rawDst;
            // Copies each of the 26 indexes one to one. A field left out here would stay at 0 in
            // the copy and point its accessor at the wrong column.
            dst.idIndex = src.idIndex;
            dst.memberIdIndex = src.memberIdIndex;
            dst.productTypeIndex = src.productTypeIndex;
            dst.symbolCodeIndex = src.symbolCodeIndex;
            dst.symbolNameIndex = src.symbolNameIndex;
            dst.shortNameIndex = src.shortNameIndex;
            dst.shortNameExIndex = src.shortNameExIndex;
            dst.nameIndex = src.nameIndex;
            dst.chsnameIndex = src.chsnameIndex;
            dst.chtnameIndex = src.chtnameIndex;
            dst.quantityIndex = src.quantityIndex;
            dst.availableQuantityIndex = src.availableQuantityIndex;
            dst.costPriceIndex = src.costPriceIndex;
            dst.cumperfRateIndex = src.cumperfRateIndex;
            dst.exchangeCodeIndex = src.exchangeCodeIndex;
            dst.currencyIndex = src.currencyIndex;
            dst.currencyCodeIndex = src.currencyCodeIndex;
            dst.preCloseIndex = src.preCloseIndex;
            dst.todayBuyAmountIndex = src.todayBuyAmountIndex;
            dst.todaySellAmountIndex = src.todaySellAmountIndex;
            dst.acceptValueIndex = src.acceptValueIndex;
            dst.realizedPLIndex = src.realizedPLIndex;
            dst.marketValueIndex = src.marketValueIndex;
            dst.unrealizedPLIndex = src.unrealizedPLIndex;
            dst.spreadIndex = src.spreadIndex;
            dst.costPriceDecimalValueIndex = src.costPriceDecimalValueIndex;
        }
    }

    /**
     * Built once when the class is loaded and then handed out by getExpectedObjectSchemaInfo.
     * Every caller shares the same instance instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this instance's table. It is null until realm$injectObjectContext runs,
     * so every accessor depends on that call having happened first.
     */
    private HoldProductBeanColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. The null check in realm$injectObjectContext treats a
     * non-null value as "already initialised". Every accessor, equals and hashCode dereference it.
     */
    private ProxyState<HoldProductBean> proxyState;

    /**
     * Package-private so that only Realm code in this package creates proxies, always right after
     * setting the shared object context (see copyOrUpdate and createOrUpdateUsingJsonObject).
     */
    HoldProductBeanRealmProxy() {
        // proxyState must already be non-null here. The only assignment in this class is in
        // realm$injectObjectContext, so the context has to be injected while the superclass part
        // of the object is being built. Setter calls made before this line take the "under
        // construction" branches in the realmSet$ methods.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the first realm and row instead of
        // overwriting them with whatever the context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // The context holds the realm, row, column info, default-value flag and excluded fields
        // that the creating code stored with objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this model's column info, as copyOrUpdate does
        // with realm.schema.getColumnInfo(HoldProductBean.class).
        this.columnInfo = (HoldProductBeanColumnInfo) context.getColumnInfo();
        // proxyState is assigned before its setters are used. A later accessor that finds it
        // non-null can rely on the realm and row below being set in the same call.
        this.proxyState = new ProxyState<HoldProductBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction are written to the row
        // or dropped (see the setters' construction branches).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored for the framework along with the rest of the context. The accessors in this class
        // never read it.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key can be set only during construction. After that any call, even one with the
     * current value, ends in a RealmException.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is only set while the object is being constructed.
            return;
        }
        // The validity check comes before the throw, so a call on a closed or otherwise unusable
        // Realm reports that problem instead of the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(
            "Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberIdIndex);
    }

    /**
     * Two paths. While the object is under construction it writes straight to the table with the
     * last flag true, and only if default values are accepted. Once construction is finished it
     * goes through the live row, which allows null because the column is nullable.
     */
    public void realmSet$memberId(String value) {
        // This branch exists for field values assigned while the object is still being built.
        // Outside construction the second path below is used.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy() and copyOrUpdate() request, a value
            // assigned during construction is dropped. The caller's own realmSet$ calls afterwards
            // decide the stored content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Goes through row.getTable() with an explicit row index because the construction path
            // uses the table-level setters, which take the extra trailing flag.
            Row row = proxyState.getRow$realm();
            // A null value is stored as a real column null, not as an empty string.
            // realmGet$memberId will return null afterwards.
            if (value == null) {
                // The trailing true marks this as a construction-time write, unlike the false
                // passed by the insert helpers.
                row.getTable().setNull(columnInfo.memberIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.memberIdIndex, row.getIndex(), value, true);
            }
            // Returns before the validity check: during construction the realm was set by the
            // creating code moments earlier.
            return;
        }
        // Normal path. It checks the Realm first, so a setter call on an invalid object fails
        // instead of writing.
        proxyState.getRealm$realm().checkIfValid();
        // Null is accepted because validateTable requires memberId to be nullable. A stored null
        // later prints as "null" in toString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.memberIdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$productType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productTypeIndex);
    }

    /**
     * Same two-path setter as memberId, aimed at productTypeIndex. Construction-time values are
     * kept only when the context accepted default values.
     */
    public void realmSet$productType(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skipping here leaves the column as the newly created row holds it until a later
            // explicit set.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null goes to setNull, never to setString, so the column keeps a true null.
                row.getTable().setNull(columnInfo.productTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Changes made after construction are validated against the Realm before they touch the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$symbolCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.symbolCodeIndex);
    }

    /**
     * Writes symbolCode. The construction branch is gated by the accept-default flag, and the
     * normal branch writes straight to the row.
     */
    public void realmSet$symbolCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Default values are ignored when the creating code said so, as copy() does when it
            // creates rows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Nulls take setNull. The value reaches the table unchanged, without trimming or
                // conversion.
                row.getTable().setNull(columnInfo.symbolCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.symbolCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Checks validity before a post-construction write, like every other setter in this class.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.symbolCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.symbolCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$symbolName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.symbolNameIndex);
    }

    /**
     * Same write pattern for symbolName: table-level write during construction, row-level write
     * afterwards, with null mapped to setNull in both.
     */
    public void realmSet$symbolName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped when acceptDefaultValue is false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.symbolNameIndex, row.getIndex(), true);
            } else {
                // Table-level write with the trailing flag true, used only during construction.
                row.getTable().setString(columnInfo.symbolNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction path: validity check, then a row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.symbolNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.symbolNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$shortName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameIndex);
    }

    /**
     * Writes shortName by the same rules as the other nullable strings in this class.
     */
    public void realmSet$shortName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context disallows default values, this early return leaves the column
            // untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // An explicit null becomes a table null during construction as well.
                row.getTable().setNull(columnInfo.shortNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shortNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The validity check guards every write made after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shortNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$shortNameEx() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortNameExIndex);
    }

    /**
     * Writes shortNameEx. The construction branch is gated by the accept-default flag, and the
     * normal branch writes to the row after the validity check.
     */
    public void realmSet$shortNameEx(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value here is what keeps field initialisers from overwriting data when
            // defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Stores a null as a real null, matching the nullable schema flag.
                row.getTable().setNull(columnInfo.shortNameExIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shortNameExIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The validity check precedes the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortNameExIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shortNameExIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name with the shared two-path logic.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Early return when defaults are not accepted during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null name becomes a table null.
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction write, after the Realm validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$chsname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chsnameIndex);
    }

    /**
     * Writes chsname. It follows the same construction and post-construction rules as every
     * nullable string here.
     */
    public void realmSet$chsname(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time values are kept only if the context accepts defaults.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value goes through setNull.
                row.getTable().setNull(columnInfo.chsnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chsnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The validity check guards the live write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chsnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chsnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$chtname() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chtnameIndex);
    }

    /**
     * Writes chtname with the standard two-path logic.
     */
    public void realmSet$chtname(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is mapped to a column null.
                row.getTable().setNull(columnInfo.chtnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chtnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check, then the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chtnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.chtnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$quantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.quantityIndex);
    }

    /**
     * Writes quantity as text. The value is stored exactly as given, without validating its
     * format.
     */
    public void realmSet$quantity(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time value dropped when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null quantity is stored as null, not as "0" or an empty string.
                row.getTable().setNull(columnInfo.quantityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.quantityIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Post-construction write guarded by the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.quantityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.quantityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$availableQuantity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.availableQuantityIndex);
    }

    /**
     * Writes availableQuantity. There is no cross-check against quantity; each column is written
     * on its own.
     */
    public void realmSet$availableQuantity(String value) {
        if (proxyState.isUnderConstruction()) {
            // Early return keeps field defaults out of the row when the context forbids them.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null becomes a column null.
                row.getTable().setNull(columnInfo.availableQuantityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.availableQuantityIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check, then the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availableQuantityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.availableQuantityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$costPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.costPriceIndex);
    }

    /**
     * Writes costPrice as an uninterpreted string.
     */
    public void realmSet$costPrice(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null costPrice is stored as null.
                row.getTable().setNull(columnInfo.costPriceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.costPriceIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check precedes the live write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.costPriceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.costPriceIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$cumperfRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cumperfRateIndex);
    }

    /**
     * Writes cumperfRate using the shared nullable-string pattern.
     */
    public void realmSet$cumperfRate(String value) {
        if (proxyState.isUnderConstruction()) {
            // Early return during construction if defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null goes to setNull.
                row.getTable().setNull(columnInfo.cumperfRateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cumperfRateIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Guarded post-construction write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cumperfRateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cumperfRateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$exchangeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.exchangeCodeIndex);
    }

    /**
     * Writes exchangeCode. The value is not checked against any list; any string or null is
     * stored.
     */
    public void realmSet$exchangeCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time value skipped when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null is stored as a column null.
                row.getTable().setNull(columnInfo.exchangeCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.exchangeCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check, then the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.exchangeCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.exchangeCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$currency() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyIndex);
    }

    /**
     * Writes currency with the nullable-string rules.
     */
    public void realmSet$currency(String value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null currency becomes a column null.
                row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currencyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$currencyCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyCodeIndex);
    }

    /**
     * Writes currencyCode with the same two-path logic.
     */
    public void realmSet$currencyCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // Early return for rejected defaults during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is mapped to setNull.
                row.getTable().setNull(columnInfo.currencyCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.currencyCodeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Guarded live write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currencyCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currencyCodeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$preClose() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.preCloseIndex);
    }

    /**
     * Writes preClose as an uninterpreted string or null.
     */
    public void realmSet$preClose(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null goes to a column null.
                row.getTable().setNull(columnInfo.preCloseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.preCloseIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check, then the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.preCloseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.preCloseIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public double realmGet$todayBuyAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.todayBuyAmountIndex);
    }

    /**
     * Double setter. Primitive values cannot be null, so there is no setNull branch, unlike the
     * string setters.
     */
    public void realmSet$todayBuyAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are dropped when the context rejects defaults, so the row
            // keeps its initial value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Table-level setDouble with the trailing flag true, used only during construction.
            row.getTable().setDouble(columnInfo.todayBuyAmountIndex, row.getIndex(), value, true);
            return;
        }
        // Validity check, then setDouble on the live row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.todayBuyAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$todaySellAmount() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.todaySellAmountIndex);
    }

    /**
     * Writes todaySellAmount. Any double is accepted, including negative values and NaN, because
     * no range check is made here.
     */
    public void realmSet$todaySellAmount(double value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The construction write carries the true flag, like the other construction branches.
            row.getTable().setDouble(columnInfo.todaySellAmountIndex, row.getIndex(), value, true);
            return;
        }
        // Guarded row write for later changes.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.todaySellAmountIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$acceptValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.acceptValueIndex);
    }

    /**
     * Writes acceptValue with the primitive two-path setter.
     */
    public void realmSet$acceptValue(double value) {
        if (proxyState.isUnderConstruction()) {
            // Early return during construction when defaults are not accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Table-level write during construction.
            row.getTable().setDouble(columnInfo.acceptValueIndex, row.getIndex(), value, true);
            return;
        }
        // Validity check, then the live setDouble.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.acceptValueIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$realizedPL() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.realizedPLIndex);
    }

    /**
     * Writes realizedPL. There is no null path because the field is primitive.
     */
    public void realmSet$realizedPL(double value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction write with the true flag.
            row.getTable().setDouble(columnInfo.realizedPLIndex, row.getIndex(), value, true);
            return;
        }
        // Guarded row write after construction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.realizedPLIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$marketValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.marketValueIndex);
    }

    /**
     * Writes marketValue with the primitive two-path logic.
     */
    public void realmSet$marketValue(double value) {
        if (proxyState.isUnderConstruction()) {
            // Early return for rejected defaults during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Table-level write during construction.
            row.getTable().setDouble(columnInfo.marketValueIndex, row.getIndex(), value, true);
            return;
        }
        // Validity check, then setDouble.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.marketValueIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$unrealizedPL() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unrealizedPLIndex);
    }

    /**
     * Writes unrealizedPL. The value is stored as given, with no relation to realizedPL or
     * marketValue enforced.
     */
    public void realmSet$unrealizedPL(double value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction write with the true flag.
            row.getTable().setDouble(columnInfo.unrealizedPLIndex, row.getIndex(), value, true);
            return;
        }
        // Guarded live write.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.unrealizedPLIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$spread() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spreadIndex);
    }

    /**
     * Writes spread through the nullable-string path, so null is accepted here and in every JSON
     * path.
     */
    public void realmSet$spread(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null spread becomes a column null.
                row.getTable().setNull(columnInfo.spreadIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.spreadIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Validity check, then the row write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spreadIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.spreadIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$costPriceDecimalValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.costPriceDecimalValueIndex);
    }

    /**
     * An int setter backed by a 64-bit INTEGER column. The int widens to long without loss.
     */
    public void realmSet$costPriceDecimalValue(int value) {
        if (proxyState.isUnderConstruction()) {
            // Skipped during construction when defaults are rejected.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction write through setLong with the true flag.
            row.getTable().setLong(columnInfo.costPriceDecimalValueIndex, row.getIndex(), value, true);
            return;
        }
        // Validity check, then setLong on the live row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.costPriceDecimalValueIndex, value);
    }

    /**
     * Describes the schema this class expects: the table name, then each property's type and
     * flags. The values must match the column-info constructor and the checks in validateTable.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HoldProductBean");
        // Flags: primary key, indexed, required.
        builder.addProperty("id", RealmFieldType.STRING, true, true, false);
        // Each string field after "id" has primary key false, indexed false and required false, so
        // null is allowed.
        builder.addProperty("memberId", RealmFieldType.STRING, false, false, false);
        builder.addProperty("productType", RealmFieldType.STRING, false, false, false);
        builder.addProperty("symbolCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("symbolName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("shortName", RealmFieldType.STRING, false, false, false);
        builder.addProperty("shortNameEx", RealmFieldType.STRING, false, false, false);
        builder.addProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addProperty("chsname", RealmFieldType.STRING, false, false, false);
        builder.addProperty("chtname", RealmFieldType.STRING, false, false, false);
        builder.addProperty("quantity", RealmFieldType.STRING, false, false, false);
        builder.addProperty("availableQuantity", RealmFieldType.STRING, false, false, false);
        builder.addProperty("costPrice", RealmFieldType.STRING, false, false, false);
        builder.addProperty("cumperfRate", RealmFieldType.STRING, false, false, false);
        builder.addProperty("exchangeCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("currency", RealmFieldType.STRING, false, false, false);
        builder.addProperty("currencyCode", RealmFieldType.STRING, false, false, false);
        builder.addProperty("preClose", RealmFieldType.STRING, false, false, false);
        // Doubles and the integer pass required true, which matches validateTable rejecting
        // nullable columns for these fields.
        builder.addProperty("todayBuyAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("todaySellAmount", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("acceptValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("realizedPL", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("marketValue", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("unrealizedPL", RealmFieldType.DOUBLE, false, false, true);
        builder.addProperty("spread", RealmFieldType.STRING, false, false, false);
        builder.addProperty("costPriceDecimalValue", RealmFieldType.INTEGER, false, false, true);
        // The builder's result is stored once in expectedObjectSchemaInfo and never rebuilt.
        return builder.build();
    }

    /**
     * Returns the shared schema description built when the class loaded. Callers receive the same
     * instance every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks that a stored table matches this model and throws RealmMigrationNeededException on
     * the first mismatch. The checks run in order: table present, column count, primary key, then
     * for each field its presence, type and nullability. On success it returns the column indexes
     * the proxies will use.
     */
    public static HoldProductBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The lookup uses the "class_" prefixed name that getTableName also returns.
        if (!sharedRealm.hasTable("class_HoldProductBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HoldProductBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HoldProductBean");
        final long columnCount = table.getColumnCount();
        // Example: 25 columns always throws. 27 columns throws unless allowExtraColumns is true,
        // in which case it only logs at debug level and validation continues.
        if (columnCount != 26) {
            if (columnCount < 26) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 26 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 26 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 26 but was " + columnCount);
            }
        }
        // Collects name-to-type pairs for every column, extra ones included. Only the 26 expected
        // names are looked up later, so extra columns are never type-checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks read their column
        // indexes from it.
        final HoldProductBeanColumnInfo columnInfo = new HoldProductBeanColumnInfo(sharedRealm, table);

        // Both a missing primary key and a primary key on another column are treated as migration
        // cases.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // Example: if the stored primary key is column 3 but idIndex resolved to 0, the
            // message names column 3's current field and asks for "id".
            if (table.getPrimaryKey() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        // For each field the order is presence, then type, then nullability. Presence is checked
        // first so the type lookup never reads a missing key.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The primary key column must be nullable, which matches the null handling in the JSON,
        // copy and insert paths.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The index check looks "id" up by name rather than through columnInfo.idIndex; it fails
        // if the column has no search index.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // memberId through spread, the nullable strings, share one rule: the column must exist, be
        // STRING and be nullable.
        if (!columnTypes.containsKey("memberId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memberId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'memberId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.memberIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memberId' is required. Either set @Required to field 'memberId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'productType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productType' is required. Either set @Required to field 'productType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("symbolCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'symbolCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("symbolCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'symbolCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.symbolCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'symbolCode' is required. Either set @Required to field 'symbolCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("symbolName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'symbolName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("symbolName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'symbolName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.symbolNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'symbolName' is required. Either set @Required to field 'symbolName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shortName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shortName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shortNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shortName' is required. Either set @Required to field 'shortName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortNameEx")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shortNameEx' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortNameEx") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'shortNameEx' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.shortNameExIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shortNameEx' is required. Either set @Required to field 'shortNameEx' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chsname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chsname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chsname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chsname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chsnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chsname' is required. Either set @Required to field 'chsname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chtname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chtname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chtname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'chtname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.chtnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chtname' is required. Either set @Required to field 'chtname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("quantity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'quantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("quantity") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'quantity' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.quantityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'quantity' is required. Either set @Required to field 'quantity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("availableQuantity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'availableQuantity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableQuantity") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'availableQuantity' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.availableQuantityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'availableQuantity' is required. Either set @Required to field 'availableQuantity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("costPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'costPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("costPrice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'costPrice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.costPriceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'costPrice' is required. Either set @Required to field 'costPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cumperfRate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cumperfRate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cumperfRate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cumperfRate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cumperfRateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cumperfRate' is required. Either set @Required to field 'cumperfRate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("exchangeCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'exchangeCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exchangeCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'exchangeCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.exchangeCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'exchangeCode' is required. Either set @Required to field 'exchangeCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currency")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currency' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'currency' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currencyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currency' is required. Either set @Required to field 'currency' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currencyCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currencyCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currencyCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'currencyCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currencyCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currencyCode' is required. Either set @Required to field 'currencyCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("preClose")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'preClose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("preClose") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'preClose' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.preCloseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'preClose' is required. Either set @Required to field 'preClose' or migrate using RealmObjectSchema.setNullable().");
        }
        // The doubles and the integer use the opposite rule: their columns must not be nullable,
        // because the Java fields are primitives and cannot hold null.
        if (!columnTypes.containsKey("todayBuyAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todayBuyAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("todayBuyAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'todayBuyAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.todayBuyAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'todayBuyAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'todayBuyAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("todaySellAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todaySellAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("todaySellAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'todaySellAmount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.todaySellAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'todaySellAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'todaySellAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("acceptValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'acceptValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("acceptValue") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'acceptValue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.acceptValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'acceptValue' does support null values in the existing Realm file. Use corresponding boxed type for field 'acceptValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("realizedPL")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realizedPL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realizedPL") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'realizedPL' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.realizedPLIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realizedPL' does support null values in the existing Realm file. Use corresponding boxed type for field 'realizedPL' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("marketValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketValue") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'marketValue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.marketValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'marketValue' does support null values in the existing Realm file. Use corresponding boxed type for field 'marketValue' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unrealizedPL")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unrealizedPL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unrealizedPL") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'unrealizedPL' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unrealizedPLIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unrealizedPL' does support null values in the existing Realm file. Use corresponding boxed type for field 'unrealizedPL' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("spread")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'spread' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spread") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'spread' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.spreadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'spread' is required. Either set @Required to field 'spread' or migrate using RealmObjectSchema.setNullable().");
        }
        // The final check pair for the INTEGER column. After it the table is fully validated.
        if (!columnTypes.containsKey("costPriceDecimalValue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'costPriceDecimalValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("costPriceDecimalValue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'costPriceDecimalValue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.costPriceDecimalValueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'costPriceDecimalValue' does support null values in the existing Realm file. Use corresponding boxed type for field 'costPriceDecimalValue' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned to the caller, which keeps it as the column info that injection and the insert
        // helpers use.
        return columnInfo;
    }

    /**
     * Returns the shared read-only name list. Callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static HoldProductBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal, so no field is excluded from the new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        HoldProductBeanRealmProxy obj = null;
        // With update false, every call creates a new row. A duplicate id is then left to
        // createObjectInternal to handle.
        if (update) {
            Table table = realm.getTable(HoldProductBean.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key. With update true and no "id" in
            // the JSON, the lookup searches for a row whose key is null.
            if (json.isNull("id")) {
                // A null key is looked up with findFirstNull, because findFirstString cannot
                // search for null.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString coerces non-string values, so {"id": 42} looks for the key "42".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // Only a found row gets a proxy here. Otherwise obj stays null and the creation branch
            // below runs.
            if (rowIndex != Table.NO_MATCH) {
                // The constructor below reads the shared context, so it is set immediately before
                // `new`.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false: values the model assigns while the proxy is built
                    // do not overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HoldProductBean.class), false, Collections.<String> emptyList());
                    obj = new io.realm.HoldProductBeanRealmProxy();
                } finally {
                    // Cleared in finally so an exception in the constructor does not leave this
                    // row in the context for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found.
        if (obj == null) {
            // Uses has, not isNull, so an explicit {"id": null} passes and creates a row with a
            // null key, while a missing key throws.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // acceptDefaultValue true here, unlike the update path, so defaults assigned
                // during construction are stored before the JSON values are applied.
                obj = (io.realm.HoldProductBeanRealmProxy) realm.createObjectInternal(HoldProductBean.class, null, true, excludeFields);
            } else {
                obj = (io.realm.HoldProductBeanRealmProxy) realm.createObjectInternal(HoldProductBean.class, json.getString("id"), true, excludeFields);
            }
        }
        // Each field block runs only when the key is present. A key with JSON null stores null.
        // Any other value is read with getString, so {"memberId": 7} stores "7".
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$memberId(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        // The same present, null or value handling applies to every nullable string field below.
        if (json.has("productType")) {
            if (json.isNull("productType")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$productType(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$productType((String) json.getString("productType"));
            }
        }
        if (json.has("symbolCode")) {
            if (json.isNull("symbolCode")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolCode(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolCode((String) json.getString("symbolCode"));
            }
        }
        if (json.has("symbolName")) {
            if (json.isNull("symbolName")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolName(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolName((String) json.getString("symbolName"));
            }
        }
        if (json.has("shortName")) {
            if (json.isNull("shortName")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortName(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortName((String) json.getString("shortName"));
            }
        }
        if (json.has("shortNameEx")) {
            if (json.isNull("shortNameEx")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortNameEx(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortNameEx((String) json.getString("shortNameEx"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("chsname")) {
            if (json.isNull("chsname")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$chsname(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$chsname((String) json.getString("chsname"));
            }
        }
        if (json.has("chtname")) {
            if (json.isNull("chtname")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$chtname(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$chtname((String) json.getString("chtname"));
            }
        }
        // quantity is a STRING column: a numeric JSON value such as 100 is stored as the text
        // "100".
        if (json.has("quantity")) {
            if (json.isNull("quantity")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$quantity(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$quantity((String) json.getString("quantity"));
            }
        }
        if (json.has("availableQuantity")) {
            if (json.isNull("availableQuantity")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$availableQuantity(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$availableQuantity((String) json.getString("availableQuantity"));
            }
        }
        if (json.has("costPrice")) {
            if (json.isNull("costPrice")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPrice(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPrice((String) json.getString("costPrice"));
            }
        }
        if (json.has("cumperfRate")) {
            if (json.isNull("cumperfRate")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$cumperfRate(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$cumperfRate((String) json.getString("cumperfRate"));
            }
        }
        if (json.has("exchangeCode")) {
            if (json.isNull("exchangeCode")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$exchangeCode(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$exchangeCode((String) json.getString("exchangeCode"));
            }
        }
        if (json.has("currency")) {
            if (json.isNull("currency")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$currency(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$currency((String) json.getString("currency"));
            }
        }
        if (json.has("currencyCode")) {
            if (json.isNull("currencyCode")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$currencyCode(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$currencyCode((String) json.getString("currencyCode"));
            }
        }
        if (json.has("preClose")) {
            if (json.isNull("preClose")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$preClose(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$preClose((String) json.getString("preClose"));
            }
        }
        // For the doubles an explicit JSON null throws IllegalArgumentException. Fields already
        // set above are left written, because the method does not roll back.
        if (json.has("todayBuyAmount")) {
            if (json.isNull("todayBuyAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todayBuyAmount' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$todayBuyAmount((double) json.getDouble("todayBuyAmount"));
            }
        }
        // getDouble also accepts a numeric string, so "12.5" becomes 12.5. Non-numeric text throws
        // JSONException.
        if (json.has("todaySellAmount")) {
            if (json.isNull("todaySellAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todaySellAmount' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$todaySellAmount((double) json.getDouble("todaySellAmount"));
            }
        }
        if (json.has("acceptValue")) {
            if (json.isNull("acceptValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acceptValue' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$acceptValue((double) json.getDouble("acceptValue"));
            }
        }
        if (json.has("realizedPL")) {
            if (json.isNull("realizedPL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'realizedPL' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$realizedPL((double) json.getDouble("realizedPL"));
            }
        }
        if (json.has("marketValue")) {
            if (json.isNull("marketValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'marketValue' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$marketValue((double) json.getDouble("marketValue"));
            }
        }
        if (json.has("unrealizedPL")) {
            if (json.isNull("unrealizedPL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unrealizedPL' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$unrealizedPL((double) json.getDouble("unrealizedPL"));
            }
        }
        // spread accepts JSON null because it is a nullable string, even though it sits after the
        // numeric fields.
        if (json.has("spread")) {
            if (json.isNull("spread")) {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$spread(null);
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$spread((String) json.getString("spread"));
            }
        }
        // getInt narrows a fractional number, so 3.7 becomes 3. A JSON null throws before any
        // write.
        if (json.has("costPriceDecimalValue")) {
            if (json.isNull("costPriceDecimalValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'costPriceDecimalValue' to null.");
            } else {
                ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPriceDecimalValue((int) json.getInt("costPriceDecimalValue"));
            }
        }
        // Returns the proxy bound to the updated or newly created row.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static HoldProductBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the "id" name is seen, even if its value is null, so {"id": null} counts as
        // having a primary key.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain HoldProductBean. The realmSet$ calls below go to the bean's own
        // implementation, not to this proxy's row-backed setters.
        final HoldProductBean obj = new HoldProductBean();
        reader.beginObject();
        // Names may arrive in any order, and a repeated name overwrites the earlier value on the
        // same object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tells a JSON null apart from a value. The null token is consumed with
                // skipValue so the reader moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // The flag is checked only after endObject, so a missing key is reported after the
                // object has been fully read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("memberId")) {
                // Nullable strings follow the same pattern: a null token is skipped and stored as
                // null, anything else is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$memberId(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("productType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$productType(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$productType((String) reader.nextString());
                }
            } else if (name.equals("symbolCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolCode(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolCode((String) reader.nextString());
                }
            } else if (name.equals("symbolName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolName(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$symbolName((String) reader.nextString());
                }
            } else if (name.equals("shortName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortName(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortName((String) reader.nextString());
                }
            } else if (name.equals("shortNameEx")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortNameEx(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$shortNameEx((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("chsname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$chsname(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$chsname((String) reader.nextString());
                }
            } else if (name.equals("chtname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$chtname(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$chtname((String) reader.nextString());
                }
            } else if (name.equals("quantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$quantity(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$quantity((String) reader.nextString());
                }
            } else if (name.equals("availableQuantity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$availableQuantity(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$availableQuantity((String) reader.nextString());
                }
            } else if (name.equals("costPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPrice(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPrice((String) reader.nextString());
                }
            } else if (name.equals("cumperfRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$cumperfRate(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$cumperfRate((String) reader.nextString());
                }
            } else if (name.equals("exchangeCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$exchangeCode(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$exchangeCode((String) reader.nextString());
                }
            } else if (name.equals("currency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$currency(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$currency((String) reader.nextString());
                }
            } else if (name.equals("currencyCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$currencyCode(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$currencyCode((String) reader.nextString());
                }
            } else if (name.equals("preClose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$preClose(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$preClose((String) reader.nextString());
                }
            } else if (name.equals("todayBuyAmount")) {
                // The null token is consumed before throwing. The exception still ends parsing,
                // and nothing has yet been written to the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todayBuyAmount' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$todayBuyAmount((double) reader.nextDouble());
                }
            } else if (name.equals("todaySellAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todaySellAmount' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$todaySellAmount((double) reader.nextDouble());
                }
            } else if (name.equals("acceptValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'acceptValue' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$acceptValue((double) reader.nextDouble());
                }
            } else if (name.equals("realizedPL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'realizedPL' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$realizedPL((double) reader.nextDouble());
                }
            } else if (name.equals("marketValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'marketValue' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$marketValue((double) reader.nextDouble());
                }
            } else if (name.equals("unrealizedPL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unrealizedPL' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$unrealizedPL((double) reader.nextDouble());
                }
            } else if (name.equals("spread")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$spread(null);
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$spread((String) reader.nextString());
                }
            } else if (name.equals("costPriceDecimalValue")) {
                // nextInt throws NumberFormatException for values that are not exactly an int,
                // such as 3.7.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'costPriceDecimalValue' to null.");
                } else {
                    ((HoldProductBeanRealmProxyInterface) obj).realmSet$costPriceDecimalValue((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped with their whole value. {"id":"a","extra":[1,2]} reads
                // only "id".
                reader.skipValue();
            }
        }
        // Closes the object. Nothing after this point reads from the stream.
        reader.endObject();
        // Example: {"memberId":"m"} is parsed completely, then rejected here, and no row is
        // created.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The filled unmanaged bean is handed to copyToRealm, which stores it and returns the
        // managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given bean. A bean already managed by this same Realm file
     * is returned as is. Otherwise the bean updates the row with its key when update is true and
     * such a row exists, or is copied into a new row. The cache makes each source object map to
     * only one managed result within one operation.
     */
    public static HoldProductBean copyOrUpdate(Realm realm, HoldProductBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Unmanaged beans and proxies with no realm skip these checks and go straight to the cache
        // lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs first, so a proxy from another thread is rejected even
                // when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object already lives here, so it is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched once here and used only on the update path below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Example: two references to the same bean in one batch reach here twice; the second call
        // gets the first result back.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HoldProductBean) cachedRealmObject;
        } else {
            HoldProductBean realmObject = null;
            // Starts as the caller's flag and drops to false if the key is not found, which sends
            // control to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(HoldProductBean.class);
                final long pkColumnIndex = table.getPrimaryKey();
                // The key is read through the interface cast, so managed and unmanaged sources are
                // handled the same way.
                String value = ((HoldProductBeanRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // A null key is searched with findFirstNull, a non-null key with findFirstString.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // Example: update true with id "B" absent, so canUpdate becomes false and a new
                // row is created. With "A" at row 7, the proxy wraps row 7.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // acceptDefaultValue false, so defaults assigned during construction do
                        // not overwrite the existing row before update() copies the real values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HoldProductBean.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.HoldProductBeanRealmProxy();
                        // Cached before update() runs, so a later request for the same source
                        // object in this operation reuses this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so the context never outlives this one construction.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // Overwrites every field except the key with the source's values, nulls included.
                return update(realm, realmObject, object, cache);
            } else {
                // The original update flag is passed on, even though the key lookup has already
                // failed.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and then copies every other field into it through
     * the proxy setters. A source already in the cache returns its earlier copy instead.
     */
    public static HoldProductBean copy(Realm realm, HoldProductBean newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The cache check prevents a second row for a source already copied in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HoldProductBean) cachedRealmObject;
        } else {
            // Default values are not accepted for the newly created object.
            HoldProductBean realmObject = realm.createObjectInternal(HoldProductBean.class, ((HoldProductBeanRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The cache entry is made before the fields are copied, so the mapping already exists
            // while the copy is filled.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$memberId(((HoldProductBeanRealmProxyInterface) newObject).realmGet$memberId());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$productType(((HoldProductBeanRealmProxyInterface) newObject).realmGet$productType());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$symbolCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$symbolCode());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$symbolName(((HoldProductBeanRealmProxyInterface) newObject).realmGet$symbolName());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$shortName(((HoldProductBeanRealmProxyInterface) newObject).realmGet$shortName());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$shortNameEx(((HoldProductBeanRealmProxyInterface) newObject).realmGet$shortNameEx());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$name(((HoldProductBeanRealmProxyInterface) newObject).realmGet$name());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$chsname(((HoldProductBeanRealmProxyInterface) newObject).realmGet$chsname());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$chtname(((HoldProductBeanRealmProxyInterface) newObject).realmGet$chtname());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$quantity(((HoldProductBeanRealmProxyInterface) newObject).realmGet$quantity());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$availableQuantity(((HoldProductBeanRealmProxyInterface) newObject).realmGet$availableQuantity());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$costPrice(((HoldProductBeanRealmProxyInterface) newObject).realmGet$costPrice());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$cumperfRate(((HoldProductBeanRealmProxyInterface) newObject).realmGet$cumperfRate());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$exchangeCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$exchangeCode());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$currency(((HoldProductBeanRealmProxyInterface) newObject).realmGet$currency());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$currencyCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$currencyCode());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$preClose(((HoldProductBeanRealmProxyInterface) newObject).realmGet$preClose());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$todayBuyAmount(((HoldProductBeanRealmProxyInterface) newObject).realmGet$todayBuyAmount());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$todaySellAmount(((HoldProductBeanRealmProxyInterface) newObject).realmGet$todaySellAmount());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$acceptValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$acceptValue());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$realizedPL(((HoldProductBeanRealmProxyInterface) newObject).realmGet$realizedPL());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$marketValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$marketValue());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$unrealizedPL(((HoldProductBeanRealmProxyInterface) newObject).realmGet$unrealizedPL());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$spread(((HoldProductBeanRealmProxyInterface) newObject).realmGet$spread());
            ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$costPriceDecimalValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$costPriceDecimalValue());
            // The returned proxy's row holds the source's key and its 25 other values.
            return realmObject;
        }
    }

    /**
     * Writes one bean straight to the table through native setters and returns its row index. A
     * bean already managed by this Realm file returns its own row and nothing is written. An
     * existing row with the same key is not overwritten.
     */
    public static long insert(Realm realm, HoldProductBean object, Map<RealmModel,Long> cache) {
        // Compares by file path only: a proxy of the same file returns its existing row without
        // any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HoldProductBean.class);
        // The raw native pointer is used for the lookups and writes below instead of the Table
        // wrapper.
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from the schema's registered column info, not from a proxy instance.
        HoldProductBeanColumnInfo columnInfo = (HoldProductBeanColumnInfo) realm.schema.getColumnInfo(HoldProductBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((HoldProductBeanRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with the null-specific lookup.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new key gets a new row created with that key in place. A found key is reported through
        // Table.throwDuplicatePrimaryKeyException instead of being overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object so later lookups in the same batch can find it.
        cache.put(object, rowIndex);
        String realmGet$memberId = ((HoldProductBeanRealmProxyInterface) object).realmGet$memberId();
        // A null string is not written at all; the column keeps whatever the newly created row
        // holds. This matters here because the row is always new.
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        }
        String realmGet$productType = ((HoldProductBeanRealmProxyInterface) object).realmGet$productType();
        if (realmGet$productType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
        }
        String realmGet$symbolCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolCode();
        if (realmGet$symbolCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, realmGet$symbolCode, false);
        }
        String realmGet$symbolName = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolName();
        if (realmGet$symbolName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, realmGet$symbolName, false);
        }
        String realmGet$shortName = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        }
        String realmGet$shortNameEx = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortNameEx();
        if (realmGet$shortNameEx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, realmGet$shortNameEx, false);
        }
        String realmGet$name = ((HoldProductBeanRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$chsname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chsname();
        if (realmGet$chsname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chsnameIndex, rowIndex, realmGet$chsname, false);
        }
        String realmGet$chtname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chtname();
        if (realmGet$chtname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chtnameIndex, rowIndex, realmGet$chtname, false);
        }
        String realmGet$quantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        }
        String realmGet$availableQuantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$availableQuantity();
        if (realmGet$availableQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, realmGet$availableQuantity, false);
        }
        String realmGet$costPrice = ((HoldProductBeanRealmProxyInterface) object).realmGet$costPrice();
        if (realmGet$costPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.costPriceIndex, rowIndex, realmGet$costPrice, false);
        }
        String realmGet$cumperfRate = ((HoldProductBeanRealmProxyInterface) object).realmGet$cumperfRate();
        if (realmGet$cumperfRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, realmGet$cumperfRate, false);
        }
        String realmGet$exchangeCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$exchangeCode();
        if (realmGet$exchangeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, realmGet$exchangeCode, false);
        }
        String realmGet$currency = ((HoldProductBeanRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        }
        String realmGet$currencyCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$currencyCode();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
        }
        String realmGet$preClose = ((HoldProductBeanRealmProxyInterface) object).realmGet$preClose();
        if (realmGet$preClose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preCloseIndex, rowIndex, realmGet$preClose, false);
        }
        // Doubles and the int are always written, because primitives have no null to skip. The
        // trailing false marks these as ordinary writes.
        Table.nativeSetDouble(tableNativePtr, columnInfo.todayBuyAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todayBuyAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.todaySellAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todaySellAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$acceptValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$realizedPL(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.marketValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$marketValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$unrealizedPL(), false);
        String realmGet$spread = ((HoldProductBeanRealmProxyInterface) object).realmGet$spread();
        if (realmGet$spread != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spreadIndex, rowIndex, realmGet$spread, false);
        }
        // The int is widened to long for the INTEGER column. The value is not changed.
        Table.nativeSetLong(tableNativePtr, columnInfo.costPriceDecimalValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$costPriceDecimalValue(), false);
        // Returns the row index, whether the row was just created or taken from a managed object
        // above.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table, the column info and the key column once, then
     * handles each object like the single version. Objects already in the cache are skipped, so a
     * bean repeated in the iterator is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HoldProductBean.class);
        long tableNativePtr = table.getNativePtr();
        HoldProductBeanColumnInfo columnInfo = (HoldProductBeanColumnInfo) realm.schema.getColumnInfo(HoldProductBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        HoldProductBean object = null;
        // An empty iterator does nothing at all, apart from the table and schema lookups above.
        while (objects.hasNext()) {
            // Every element is cast to HoldProductBean. Any other model type in the iterator fails
            // with ClassCastException.
            object = (HoldProductBean) objects.next();
            // Unlike single insert, this loop consults the cache before doing any work.
            if(!cache.containsKey(object)) {
                // Managed objects of the same file are only recorded with their existing row, then
                // the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((HoldProductBeanRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // The same rule as single insert: new keys create rows, existing keys go to the
                // duplicate-key handler.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row is known, so a later duplicate reference in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$memberId = ((HoldProductBeanRealmProxyInterface) object).realmGet$memberId();
                // Null strings are skipped, because the row was just created.
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                }
                String realmGet$productType = ((HoldProductBeanRealmProxyInterface) object).realmGet$productType();
                if (realmGet$productType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
                }
                String realmGet$symbolCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolCode();
                if (realmGet$symbolCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, realmGet$symbolCode, false);
                }
                String realmGet$symbolName = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolName();
                if (realmGet$symbolName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, realmGet$symbolName, false);
                }
                String realmGet$shortName = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                }
                String realmGet$shortNameEx = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortNameEx();
                if (realmGet$shortNameEx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, realmGet$shortNameEx, false);
                }
                String realmGet$name = ((HoldProductBeanRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$chsname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chsname();
                if (realmGet$chsname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chsnameIndex, rowIndex, realmGet$chsname, false);
                }
                String realmGet$chtname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chtname();
                if (realmGet$chtname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chtnameIndex, rowIndex, realmGet$chtname, false);
                }
                String realmGet$quantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                }
                String realmGet$availableQuantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$availableQuantity();
                if (realmGet$availableQuantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, realmGet$availableQuantity, false);
                }
                String realmGet$costPrice = ((HoldProductBeanRealmProxyInterface) object).realmGet$costPrice();
                if (realmGet$costPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.costPriceIndex, rowIndex, realmGet$costPrice, false);
                }
                String realmGet$cumperfRate = ((HoldProductBeanRealmProxyInterface) object).realmGet$cumperfRate();
                if (realmGet$cumperfRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, realmGet$cumperfRate, false);
                }
                String realmGet$exchangeCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$exchangeCode();
                if (realmGet$exchangeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, realmGet$exchangeCode, false);
                }
                String realmGet$currency = ((HoldProductBeanRealmProxyInterface) object).realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
                }
                String realmGet$currencyCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$currencyCode();
                if (realmGet$currencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
                }
                String realmGet$preClose = ((HoldProductBeanRealmProxyInterface) object).realmGet$preClose();
                if (realmGet$preClose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preCloseIndex, rowIndex, realmGet$preClose, false);
                }
                // Primitive fields are written unconditionally for each new row.
                Table.nativeSetDouble(tableNativePtr, columnInfo.todayBuyAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todayBuyAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.todaySellAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todaySellAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$acceptValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$realizedPL(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.marketValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$marketValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$unrealizedPL(), false);
                String realmGet$spread = ((HoldProductBeanRealmProxyInterface) object).realmGet$spread();
                if (realmGet$spread != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spreadIndex, rowIndex, realmGet$spread, false);
                }
                // Last write for this object. The loop then moves to the next element.
                Table.nativeSetLong(tableNativePtr, columnInfo.costPriceDecimalValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$costPriceDecimalValue(), false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and fully overwritten instead of being
     * rejected. Null strings are written as explicit nulls, so values left from the old row are
     * cleared.
     */
    public static long insertOrUpdate(Realm realm, HoldProductBean object, Map<RealmModel,Long> cache) {
        // A managed object of the same file returns its existing row without any writes, as in
        // insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HoldProductBean.class);
        long tableNativePtr = table.getNativePtr();
        HoldProductBeanColumnInfo columnInfo = (HoldProductBeanColumnInfo) realm.schema.getColumnInfo(HoldProductBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((HoldProductBeanRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found row is reused without error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        // The cache records the row whether it was reused or created.
        cache.put(object, rowIndex);
        String realmGet$memberId = ((HoldProductBeanRealmProxyInterface) object).realmGet$memberId();
        // Example: stored memberId "m1" with the bean's memberId null writes a null here, where
        // insert would have skipped the write.
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
        } else {
            // The explicit null is what clears a previous value on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
        }
        String realmGet$productType = ((HoldProductBeanRealmProxyInterface) object).realmGet$productType();
        if (realmGet$productType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productTypeIndex, rowIndex, false);
        }
        String realmGet$symbolCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolCode();
        if (realmGet$symbolCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, realmGet$symbolCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, false);
        }
        String realmGet$symbolName = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolName();
        if (realmGet$symbolName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, realmGet$symbolName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, false);
        }
        String realmGet$shortName = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortName();
        if (realmGet$shortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
        }
        String realmGet$shortNameEx = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortNameEx();
        if (realmGet$shortNameEx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, realmGet$shortNameEx, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, false);
        }
        String realmGet$name = ((HoldProductBeanRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$chsname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chsname();
        if (realmGet$chsname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chsnameIndex, rowIndex, realmGet$chsname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chsnameIndex, rowIndex, false);
        }
        String realmGet$chtname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chtname();
        if (realmGet$chtname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chtnameIndex, rowIndex, realmGet$chtname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chtnameIndex, rowIndex, false);
        }
        String realmGet$quantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$quantity();
        if (realmGet$quantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
        }
        String realmGet$availableQuantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$availableQuantity();
        if (realmGet$availableQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, realmGet$availableQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, false);
        }
        String realmGet$costPrice = ((HoldProductBeanRealmProxyInterface) object).realmGet$costPrice();
        if (realmGet$costPrice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.costPriceIndex, rowIndex, realmGet$costPrice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.costPriceIndex, rowIndex, false);
        }
        String realmGet$cumperfRate = ((HoldProductBeanRealmProxyInterface) object).realmGet$cumperfRate();
        if (realmGet$cumperfRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, realmGet$cumperfRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, false);
        }
        String realmGet$exchangeCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$exchangeCode();
        if (realmGet$exchangeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, realmGet$exchangeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, false);
        }
        String realmGet$currency = ((HoldProductBeanRealmProxyInterface) object).realmGet$currency();
        if (realmGet$currency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
        }
        String realmGet$currencyCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$currencyCode();
        if (realmGet$currencyCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, false);
        }
        String realmGet$preClose = ((HoldProductBeanRealmProxyInterface) object).realmGet$preClose();
        if (realmGet$preClose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preCloseIndex, rowIndex, realmGet$preClose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.preCloseIndex, rowIndex, false);
        }
        // Primitive values overwrite the stored ones every time.
        Table.nativeSetDouble(tableNativePtr, columnInfo.todayBuyAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todayBuyAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.todaySellAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todaySellAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$acceptValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$realizedPL(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.marketValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$marketValue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$unrealizedPL(), false);
        String realmGet$spread = ((HoldProductBeanRealmProxyInterface) object).realmGet$spread();
        if (realmGet$spread != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spreadIndex, rowIndex, realmGet$spread, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spreadIndex, rowIndex, false);
        }
        // Finishes the overwrite with the integer column.
        Table.nativeSetLong(tableNativePtr, columnInfo.costPriceDecimalValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$costPriceDecimalValue(), false);
        // Returns the index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table, column info and key column are looked up once, cached
     * objects are skipped, and each remaining bean creates or overwrites the row with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HoldProductBean.class);
        long tableNativePtr = table.getNativePtr();
        HoldProductBeanColumnInfo columnInfo = (HoldProductBeanColumnInfo) realm.schema.getColumnInfo(HoldProductBean.class);
        long pkColumnIndex = table.getPrimaryKey();
        HoldProductBean object = null;
        while (objects.hasNext()) {
            // Elements must be HoldProductBean instances, or the cast throws.
            object = (HoldProductBean) objects.next();
            // A cache hit skips the element entirely, with no second overwrite.
            if(!cache.containsKey(object)) {
                // Managed objects of the same file are recorded with their existing row and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((HoldProductBeanRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Missing keys create rows. Existing keys reuse their row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                // Caching here stops a repeated element from being written twice.
                cache.put(object, rowIndex);
                String realmGet$memberId = ((HoldProductBeanRealmProxyInterface) object).realmGet$memberId();
                // Writes the value or an explicit null, because the row may hold older data.
                if (realmGet$memberId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.memberIdIndex, rowIndex, realmGet$memberId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberIdIndex, rowIndex, false);
                }
                String realmGet$productType = ((HoldProductBeanRealmProxyInterface) object).realmGet$productType();
                if (realmGet$productType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productTypeIndex, rowIndex, realmGet$productType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productTypeIndex, rowIndex, false);
                }
                String realmGet$symbolCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolCode();
                if (realmGet$symbolCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, realmGet$symbolCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.symbolCodeIndex, rowIndex, false);
                }
                String realmGet$symbolName = ((HoldProductBeanRealmProxyInterface) object).realmGet$symbolName();
                if (realmGet$symbolName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, realmGet$symbolName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.symbolNameIndex, rowIndex, false);
                }
                String realmGet$shortName = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortName();
                if (realmGet$shortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameIndex, rowIndex, realmGet$shortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameIndex, rowIndex, false);
                }
                String realmGet$shortNameEx = ((HoldProductBeanRealmProxyInterface) object).realmGet$shortNameEx();
                if (realmGet$shortNameEx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, realmGet$shortNameEx, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortNameExIndex, rowIndex, false);
                }
                String realmGet$name = ((HoldProductBeanRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$chsname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chsname();
                if (realmGet$chsname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chsnameIndex, rowIndex, realmGet$chsname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chsnameIndex, rowIndex, false);
                }
                String realmGet$chtname = ((HoldProductBeanRealmProxyInterface) object).realmGet$chtname();
                if (realmGet$chtname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chtnameIndex, rowIndex, realmGet$chtname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chtnameIndex, rowIndex, false);
                }
                String realmGet$quantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$quantity();
                if (realmGet$quantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quantityIndex, rowIndex, realmGet$quantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quantityIndex, rowIndex, false);
                }
                String realmGet$availableQuantity = ((HoldProductBeanRealmProxyInterface) object).realmGet$availableQuantity();
                if (realmGet$availableQuantity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, realmGet$availableQuantity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availableQuantityIndex, rowIndex, false);
                }
                String realmGet$costPrice = ((HoldProductBeanRealmProxyInterface) object).realmGet$costPrice();
                if (realmGet$costPrice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.costPriceIndex, rowIndex, realmGet$costPrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.costPriceIndex, rowIndex, false);
                }
                String realmGet$cumperfRate = ((HoldProductBeanRealmProxyInterface) object).realmGet$cumperfRate();
                if (realmGet$cumperfRate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, realmGet$cumperfRate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cumperfRateIndex, rowIndex, false);
                }
                String realmGet$exchangeCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$exchangeCode();
                if (realmGet$exchangeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, realmGet$exchangeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exchangeCodeIndex, rowIndex, false);
                }
                String realmGet$currency = ((HoldProductBeanRealmProxyInterface) object).realmGet$currency();
                if (realmGet$currency != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
                }
                String realmGet$currencyCode = ((HoldProductBeanRealmProxyInterface) object).realmGet$currencyCode();
                if (realmGet$currencyCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, realmGet$currencyCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currencyCodeIndex, rowIndex, false);
                }
                String realmGet$preClose = ((HoldProductBeanRealmProxyInterface) object).realmGet$preClose();
                if (realmGet$preClose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preCloseIndex, rowIndex, realmGet$preClose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preCloseIndex, rowIndex, false);
                }
                // The six doubles overwrite whatever the reused or new row held.
                Table.nativeSetDouble(tableNativePtr, columnInfo.todayBuyAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todayBuyAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.todaySellAmountIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$todaySellAmount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$acceptValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$realizedPL(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.marketValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$marketValue(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$unrealizedPL(), false);
                String realmGet$spread = ((HoldProductBeanRealmProxyInterface) object).realmGet$spread();
                if (realmGet$spread != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.spreadIndex, rowIndex, realmGet$spread, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.spreadIndex, rowIndex, false);
                }
                // Last write for this element before the loop continues.
                Table.nativeSetLong(tableNativePtr, columnInfo.costPriceDecimalValueIndex, rowIndex, ((HoldProductBeanRealmProxyInterface) object).realmGet$costPriceDecimalValue(), false);
            }
        }
    }

    /**
     * Builds an unmanaged HoldProductBean holding this object's current values. The cache maps
     * each managed object to its copy and to the smallest depth at which it was reached, so a
     * repeated object is copied once.
     */
    public static HoldProductBean createDetachedCopy(HoldProductBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, depth 0 is copied and depth 1 returns null. A null source also
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HoldProductBean unmanagedObject;
        // First visit: a new bean is cached with the current depth as its minimum depth.
        if (cachedObject == null) {
            unmanagedObject = new HoldProductBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and reached again at depth 2, the cached copy is
                // returned unchanged.
                return (HoldProductBean)cachedObject.object;
            }
            // Example: cached at minDepth 2 and now reached at depth 1, the same bean is refilled
            // below and its minimum depth becomes 1.
            unmanagedObject = (HoldProductBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$id(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$id());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$memberId(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$memberId());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$productType(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$productType());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$symbolCode(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$symbolCode());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$symbolName(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$symbolName());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$shortName(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$shortName());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$shortNameEx(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$shortNameEx());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$name(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$name());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$chsname(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$chsname());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$chtname(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$chtname());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$quantity(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$quantity());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$availableQuantity(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$availableQuantity());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$costPrice(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$costPrice());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$cumperfRate(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$cumperfRate());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$exchangeCode(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$exchangeCode());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$currency(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$currency());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$currencyCode(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$currencyCode());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$preClose(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$preClose());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$todayBuyAmount(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$todayBuyAmount());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$todaySellAmount(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$todaySellAmount());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$acceptValue(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$acceptValue());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$realizedPL(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$realizedPL());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$marketValue(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$marketValue());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$unrealizedPL(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$unrealizedPL());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$spread(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$spread());
        ((HoldProductBeanRealmProxyInterface) unmanagedObject).realmSet$costPriceDecimalValue(((HoldProductBeanRealmProxyInterface) realmObject).realmGet$costPriceDecimalValue());
        // The copy has all 26 values, including id, and no link to the Realm.
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject into the managed realmObject through its
     * setters. Nulls are copied too, so a null memberId in newObject clears the stored one. The
     * cache parameter is not used here.
     */
    static HoldProductBean update(Realm realm, HoldProductBean realmObject, HoldProductBean newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$memberId(((HoldProductBeanRealmProxyInterface) newObject).realmGet$memberId());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$productType(((HoldProductBeanRealmProxyInterface) newObject).realmGet$productType());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$symbolCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$symbolCode());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$symbolName(((HoldProductBeanRealmProxyInterface) newObject).realmGet$symbolName());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$shortName(((HoldProductBeanRealmProxyInterface) newObject).realmGet$shortName());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$shortNameEx(((HoldProductBeanRealmProxyInterface) newObject).realmGet$shortNameEx());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$name(((HoldProductBeanRealmProxyInterface) newObject).realmGet$name());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$chsname(((HoldProductBeanRealmProxyInterface) newObject).realmGet$chsname());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$chtname(((HoldProductBeanRealmProxyInterface) newObject).realmGet$chtname());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$quantity(((HoldProductBeanRealmProxyInterface) newObject).realmGet$quantity());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$availableQuantity(((HoldProductBeanRealmProxyInterface) newObject).realmGet$availableQuantity());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$costPrice(((HoldProductBeanRealmProxyInterface) newObject).realmGet$costPrice());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$cumperfRate(((HoldProductBeanRealmProxyInterface) newObject).realmGet$cumperfRate());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$exchangeCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$exchangeCode());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$currency(((HoldProductBeanRealmProxyInterface) newObject).realmGet$currency());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$currencyCode(((HoldProductBeanRealmProxyInterface) newObject).realmGet$currencyCode());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$preClose(((HoldProductBeanRealmProxyInterface) newObject).realmGet$preClose());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$todayBuyAmount(((HoldProductBeanRealmProxyInterface) newObject).realmGet$todayBuyAmount());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$todaySellAmount(((HoldProductBeanRealmProxyInterface) newObject).realmGet$todaySellAmount());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$acceptValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$acceptValue());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$realizedPL(((HoldProductBeanRealmProxyInterface) newObject).realmGet$realizedPL());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$marketValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$marketValue());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$unrealizedPL(((HoldProductBeanRealmProxyInterface) newObject).realmGet$unrealizedPL());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$spread(((HoldProductBeanRealmProxyInterface) newObject).realmGet$spread());
        ((HoldProductBeanRealmProxyInterface) realmObject).realmSet$costPriceDecimalValue(((HoldProductBeanRealmProxyInterface) newObject).realmGet$costPriceDecimalValue());
        // Returns the same managed object it was given.
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity test comes first so no getter runs on an invalid object, where it could
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HoldProductBean = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value. A null
        // prints as the text "null".
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId() != null ? realmGet$memberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productType:");
        stringBuilder.append(realmGet$productType() != null ? realmGet$productType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbolCode:");
        stringBuilder.append(realmGet$symbolCode() != null ? realmGet$symbolCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{symbolName:");
        stringBuilder.append(realmGet$symbolName() != null ? realmGet$symbolName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortName:");
        stringBuilder.append(realmGet$shortName() != null ? realmGet$shortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortNameEx:");
        stringBuilder.append(realmGet$shortNameEx() != null ? realmGet$shortNameEx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chsname:");
        stringBuilder.append(realmGet$chsname() != null ? realmGet$chsname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chtname:");
        stringBuilder.append(realmGet$chtname() != null ? realmGet$chtname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quantity:");
        stringBuilder.append(realmGet$quantity() != null ? realmGet$quantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableQuantity:");
        stringBuilder.append(realmGet$availableQuantity() != null ? realmGet$availableQuantity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costPrice:");
        stringBuilder.append(realmGet$costPrice() != null ? realmGet$costPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cumperfRate:");
        stringBuilder.append(realmGet$cumperfRate() != null ? realmGet$cumperfRate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchangeCode:");
        stringBuilder.append(realmGet$exchangeCode() != null ? realmGet$exchangeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency:");
        stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencyCode:");
        stringBuilder.append(realmGet$currencyCode() != null ? realmGet$currencyCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preClose:");
        stringBuilder.append(realmGet$preClose() != null ? realmGet$preClose() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todayBuyAmount:");
        // Doubles are appended with StringBuilder's double formatting, so 100 prints as "100.0".
        stringBuilder.append(realmGet$todayBuyAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todaySellAmount:");
        stringBuilder.append(realmGet$todaySellAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acceptValue:");
        stringBuilder.append(realmGet$acceptValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realizedPL:");
        stringBuilder.append(realmGet$realizedPL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketValue:");
        stringBuilder.append(realmGet$marketValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unrealizedPL:");
        stringBuilder.append(realmGet$unrealizedPL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spread:");
        stringBuilder.append(realmGet$spread() != null ? realmGet$spread() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{costPriceDecimalValue:");
        // The int prints as a plain decimal number.
        stringBuilder.append(realmGet$costPriceDecimalValue());
        stringBuilder.append("}");
        // Closes the bracket opened in the builder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: with a null path and table name and row 5,
        // the result is 31 × (31 × 17) × 31 + 5, which is 506452. An index of 2^32 + 1 folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means an unmanaged HoldProductBean never equals a proxy, even one with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        HoldProductBeanRealmProxy aHoldProductBean = (HoldProductBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHoldProductBean.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHoldProductBean.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-tolerant rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check: the same file and table but another row means the objects are different.
        if (proxyState.getRow$realm().getIndex() != aHoldProductBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The stored table name, "class_" followed by the model name. It is the same name
     * validateTable looks up.
     */
    public static String getTableName() {
        return "class_HoldProductBean";
    }

}
