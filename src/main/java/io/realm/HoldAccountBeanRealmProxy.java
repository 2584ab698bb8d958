/*
 * Backs the HoldAccountBean model with a 23-column table, class_HoldAccountBean, keyed by the
 * String column id, so the realmGet$ and realmSet$ accessors of a managed instance work on the
 * underlying row instead of Java fields. A proxy takes its realm, row, column indexes and
 * default-value flag from the per-thread object context in realm$injectObjectContext, and its
 * accessors then go through that ProxyState. Static helpers check an existing table against the
 * expected layout, create or update rows from JSON, copy unmanaged objects in, bulk-insert through
 * native table calls, and build unmanaged detached copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;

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

public class HoldAccountBeanRealmProxy extends HoldAccountBean
    implements RealmObjectProxy, HoldAccountBeanRealmProxyInterface {

  /**
   * Caches the column index of each of the 23 fields, so an accessor addresses a cell by a stored
   * long instead of resolving the column name on each read or write. validateTable builds one from
   * the live table, and copy(boolean) and the copying constructor produce further instances that
   * carry the same indexes.
   */
  static final class HoldAccountBeanColumnInfo extends ColumnInfo {
    /**
     * Each index field holds what addColumnDetails returned for the column of the same name. These
     * fields are assigned only in the two constructors and in copy(ColumnInfo, ColumnInfo), so a
     * new model field has to be added in all three places.
     */
    long idIndex;
    long accountIndex;
    long cashIndex;
    long tradeLimitIndex;
    long initCashIndex;
    long initTradeLimitIndex;
    long marketValueIndex;
    long currencyIndex;
    long allBuyIndex;
    long allSellIndex;
    long netValueIndex;
    long acceptValueIndex;
    long realizedPLIndex;
    long realizedPLRatioIndex;
    long unrealizedPLIndex;
    long totalAssetIndex;
    long orderByIndex;
    long initialMarginIndex;
    long maintenanceMarginIndex;
    long equityIndex;
    long marginCallIndex;
    long bankBalanceIndex;
    long assetsIndex;

    /**
     * Looks up each column of table by name, with the type it is expected to have, through
     * addColumnDetails. The order of the calls below does not decide the stored indexes, since
     * each index comes from the table itself.
     */
    HoldAccountBeanColumnInfo(SharedRealm realm, Table table) {
      // The 23 passed to the base class matches the number of addColumnDetails calls below, the
      // size of FIELD_NAMES and the column count that validateTable demands, so adding or removing
      // a field means changing all of them together.
      super(23);
      // id is resolved by name like the others; validateTable later compares this index with the
      // table's primary-key column.
      this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
      this.accountIndex = addColumnDetails(table, "account", RealmFieldType.STRING);
      this.cashIndex = addColumnDetails(table, "cash", RealmFieldType.STRING);
      this.tradeLimitIndex = addColumnDetails(table, "tradeLimit", RealmFieldType.STRING);
      this.initCashIndex = addColumnDetails(table, "initCash", RealmFieldType.STRING);
      this.initTradeLimitIndex = addColumnDetails(table, "initTradeLimit", RealmFieldType.STRING);
      this.marketValueIndex = addColumnDetails(table, "marketValue", RealmFieldType.STRING);
      this.currencyIndex = addColumnDetails(table, "currency", RealmFieldType.STRING);
      this.allBuyIndex = addColumnDetails(table, "allBuy", RealmFieldType.STRING);
      this.allSellIndex = addColumnDetails(table, "allSell", RealmFieldType.STRING);
      this.netValueIndex = addColumnDetails(table, "netValue", RealmFieldType.STRING);
      this.acceptValueIndex = addColumnDetails(table, "acceptValue", RealmFieldType.STRING);
      this.realizedPLIndex = addColumnDetails(table, "realizedPL", RealmFieldType.STRING);
      this.realizedPLRatioIndex = addColumnDetails(table, "realizedPLRatio", RealmFieldType.STRING);
      this.unrealizedPLIndex = addColumnDetails(table, "unrealizedPL", RealmFieldType.STRING);
      this.totalAssetIndex = addColumnDetails(table, "totalAsset", RealmFieldType.STRING);
      // orderBy is the single INTEGER column and the other 22 are STRING, which is why its
      // accessors use getLong and setLong and have no null branch.
      this.orderByIndex = addColumnDetails(table, "orderBy", RealmFieldType.INTEGER);
      this.initialMarginIndex = addColumnDetails(table, "initialMargin", RealmFieldType.STRING);
      this.maintenanceMarginIndex = addColumnDetails(table, "maintenanceMargin", RealmFieldType.STRING);
      this.equityIndex = addColumnDetails(table, "equity", RealmFieldType.STRING);
      this.marginCallIndex = addColumnDetails(table, "marginCall", RealmFieldType.STRING);
      this.bankBalanceIndex = addColumnDetails(table, "bankBalance", RealmFieldType.STRING);
      this.assetsIndex = addColumnDetails(table, "assets", RealmFieldType.STRING);
    }

    /**
     * Builds a copy of src with the requested mutability. The base constructor cannot know the
     * subclass fields, so without the copy call below every index would stay at Java's default 0
     * and all accessors would land on the first column.
     */
    HoldAccountBeanColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new HoldAccountBeanColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final HoldAccountBeanColumnInfo src = (HoldAccountBeanColumnInfo) rawSrc;
      final HoldAccountBeanColumnInfo dst = (HoldAccountBeanColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.accountIndex = src.accountIndex;
      dst.cashIndex = src.cashIndex;
      dst.tradeLimitIndex = src.tradeLimitIndex;
      dst.initCashIndex = src.initCashIndex;
      dst.initTradeLimitIndex = src.initTradeLimitIndex;
      dst.marketValueIndex = src.marketValueIndex;
      dst.currencyIndex = src.currencyIndex;
      dst.allBuyIndex = src.allBuyIndex;
      dst.allSellIndex = src.allSellIndex;
      dst.netValueIndex = src.netValueIndex;
      dst.acceptValueIndex = src.acceptValueIndex;
      dst.realizedPLIndex = src.realizedPLIndex;
      dst.realizedPLRatioIndex = src.realizedPLRatioIndex;
      dst.unrealizedPLIndex = src.unrealizedPLIndex;
      dst.totalAssetIndex = src.totalAssetIndex;
      dst.orderByIndex = src.orderByIndex;
      dst.initialMarginIndex = src.initialMarginIndex;
      dst.maintenanceMarginIndex = src.maintenanceMarginIndex;
      dst.equityIndex = src.equityIndex;
      dst.marginCallIndex = src.marginCallIndex;
      dst.bankBalanceIndex = src.bankBalanceIndex;
      dst.assetsIndex = src.assetsIndex;
    }
  }

  /**
   * Built once when the class loads and handed out by every call to getExpectedObjectSchemaInfo;
   * it describes the properties this model expects, as set out in createExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Field names in the same order as the columns in HoldAccountBeanColumnInfo and
   * createExpectedObjectSchemaInfo; assigned once in the static block below and returned by
   * getFieldNames.
   */
  private static final List<String> FIELD_NAMES;
  static {
    // The list is filled in a local variable and published only after wrapping, so FIELD_NAMES is
    // never seen half-built or mutable.
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("account");
    fieldNames.add("cash");
    fieldNames.add("tradeLimit");
    fieldNames.add("initCash");
    fieldNames.add("initTradeLimit");
    fieldNames.add("marketValue");
    fieldNames.add("currency");
    fieldNames.add("allBuy");
    fieldNames.add("allSell");
    fieldNames.add("netValue");
    fieldNames.add("acceptValue");
    fieldNames.add("realizedPL");
    fieldNames.add("realizedPLRatio");
    fieldNames.add("unrealizedPL");
    fieldNames.add("totalAsset");
    fieldNames.add("orderBy");
    fieldNames.add("initialMargin");
    fieldNames.add("maintenanceMargin");
    fieldNames.add("equity");
    fieldNames.add("marginCall");
    fieldNames.add("bankBalance");
    fieldNames.add("assets");
    // Wrapping makes the list read-only for callers of getFieldNames: add, remove or set on it
    // throw UnsupportedOperationException.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs. Every accessor, equals and
   * hashCode dereference them, so those methods can be used only on a proxy bound to a row.
   */
  private HoldAccountBeanColumnInfo columnInfo;
  /**
   * ProxyState carries the realm, the row, the acceptDefaultValue flag and the exclude list copied
   * from the object context. It also tracks whether construction has finished, which the setters
   * consult to choose their write path.
   */
  private ProxyState<HoldAccountBean> proxyState;

  /**
   * Package-private, so proxies are made from inside io.realm, as createOrUpdateUsingJsonObject
   * and copyOrUpdate do after filling the per-thread object context.
   */
  HoldAccountBeanRealmProxy() {
    // Ends the construction phase. Until this call, setters treat writes as default values and
    // obey acceptDefaultValue; afterwards they write normally and realmSet$id throws. proxyState
    // must already be set when this line runs, since it is dereferenced here.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns at once, so a proxy already bound keeps its first realm and row
    // instead of being rebound to whatever the context holds now.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The column info in the context has to be a HoldAccountBeanColumnInfo; any other class fails
    // this cast with ClassCastException.
    this.columnInfo = (HoldAccountBeanColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<HoldAccountBean>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether setters called while the object is still under
    // construction store their values or drop them. copyOrUpdate and createOrUpdateUsingJsonObject
    // pass false when binding to an existing row, so nothing assigned during construction can
    // overwrite that row.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary-key cell through the bound row and returns its text.
   */
  @SuppressWarnings("cast")
  public String realmGet$id() {
    // checkIfValid runs before any row access, so on a closed realm or from a thread other than
    // the realm's, the call throws here instead of returning a value; every getter below starts
    // the same way.
    proxyState.getRealm$realm().checkIfValid();
    // A null cell comes back as null, which the expected schema allows because id is not marked
    // required.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * The primary key can be given only when the row is created, through createObjectInternal or
   * OsObject.createRowWithPrimaryKey; this setter never writes it.
   */
  public void realmSet$id(String value) {
    // While under construction the call is dropped whatever acceptDefaultValue says, so a value
    // assigned before construction finishes cannot clash with the key the row was created with.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // The validity check comes first, so on a closed realm the caller sees that failure instead of
    // the primary-key message. After it, the setter throws on every call, including null and the
    // current value.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$account() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accountIndex);
  }

  /**
   * Writes account in one of three ways. Before construction finishes with acceptDefaultValue
   * false, the value is dropped. Before it finishes with the flag true, the value goes to the
   * table with the trailing flag true. After construction, it goes through the row. For example,
   * copy() creates its row with acceptDefaultValue false, so a default assigned during
   * construction is discarded and the copied value written afterwards is what remains.
   */
  public void realmSet$account(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The construction path writes through the Table with the row's index because that call
      // carries the trailing flag; it is passed as true here, and the later path through Row has
      // no such argument.
      final Row row = proxyState.getRow$realm();
      // Null is stored as a null cell; validateTable requires the account column to be nullable,
      // so this write is accepted.
      if (value == null) {
        row.getTable().setNull(columnInfo.accountIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.accountIndex, row.getIndex(), value, true);
      return;
    }

    // After construction the realm is checked first, so a write to a closed realm or from another
    // thread throws before the row changes.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.accountIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.accountIndex, value);
  }

  /**
   * realmGet$cash and the other String getters below follow realmGet$id: validity check, then the
   * stored text, or null for a null cell.
   */
  @SuppressWarnings("cast")
  public String realmGet$cash() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cashIndex);
  }

  /**
   * realmSet$cash and the other String setters down to realmSet$assets repeat the three paths of
   * realmSet$account with their own column index; passing null stores null in a column that
   * validateTable requires to be nullable.
   */
  public void realmSet$cash(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cashIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.cashIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cashIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cashIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$tradeLimit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tradeLimitIndex);
  }

  public void realmSet$tradeLimit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.tradeLimitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.tradeLimitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tradeLimitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.tradeLimitIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$initCash() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.initCashIndex);
  }

  public void realmSet$initCash(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.initCashIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.initCashIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.initCashIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.initCashIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$initTradeLimit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.initTradeLimitIndex);
  }

  public void realmSet$initTradeLimit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.initTradeLimitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.initTradeLimitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.initTradeLimitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.initTradeLimitIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$marketValue() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketValueIndex);
  }

  public void realmSet$marketValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.marketValueIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.marketValueIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.marketValueIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.marketValueIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$currency() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyIndex);
  }

  public void realmSet$currency(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.currencyIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.currencyIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.currencyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.currencyIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$allBuy() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allBuyIndex);
  }

  public void realmSet$allBuy(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.allBuyIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.allBuyIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.allBuyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.allBuyIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$allSell() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allSellIndex);
  }

  public void realmSet$allSell(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.allSellIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.allSellIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.allSellIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.allSellIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$netValue() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.netValueIndex);
  }

  public void realmSet$netValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.netValueIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.netValueIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.netValueIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.netValueIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$acceptValue() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.acceptValueIndex);
  }

  public void realmSet$acceptValue(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.acceptValueIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.acceptValueIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.acceptValueIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.acceptValueIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$realizedPL() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realizedPLIndex);
  }

  public void realmSet$realizedPL(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.realizedPLIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.realizedPLIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.realizedPLIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.realizedPLIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$realizedPLRatio() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.realizedPLRatioIndex);
  }

  public void realmSet$realizedPLRatio(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.realizedPLRatioIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.realizedPLRatioIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.realizedPLRatioIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.realizedPLRatioIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$unrealizedPL() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unrealizedPLIndex);
  }

  public void realmSet$unrealizedPL(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.unrealizedPLIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.unrealizedPLIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.unrealizedPLIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.unrealizedPLIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$totalAsset() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalAssetIndex);
  }

  public void realmSet$totalAsset(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.totalAssetIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.totalAssetIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.totalAssetIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.totalAssetIndex, value);
  }

  /**
   * Reads the INTEGER column as a long and narrows it to int, which keeps the low 32 bits: a
   * stored 4294967297 (2^32 + 1) would come back as 1. Values written through realmSet$orderBy are
   * in int range and come back unchanged.
   */
  @SuppressWarnings("cast")
  public int realmGet$orderBy() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.orderByIndex);
  }

  /**
   * Uses the same three paths as the String setters but has no null branch, since an int cannot be
   * null; the expected schema marks orderBy as required.
   */
  public void realmSet$orderBy(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction setLong carries the trailing true flag, as the String setters'
      // construction path does.
      row.getTable().setLong(columnInfo.orderByIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.orderByIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$initialMargin() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.initialMarginIndex);
  }

  public void realmSet$initialMargin(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.initialMarginIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.initialMarginIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.initialMarginIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.initialMarginIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$maintenanceMargin() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maintenanceMarginIndex);
  }

  public void realmSet$maintenanceMargin(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.maintenanceMarginIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.maintenanceMarginIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.maintenanceMarginIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.maintenanceMarginIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$equity() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.equityIndex);
  }

  public void realmSet$equity(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.equityIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.equityIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.equityIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.equityIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$marginCall() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marginCallIndex);
  }

  public void realmSet$marginCall(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.marginCallIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.marginCallIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.marginCallIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.marginCallIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$bankBalance() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bankBalanceIndex);
  }

  public void realmSet$bankBalance(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.bankBalanceIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.bankBalanceIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bankBalanceIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.bankBalanceIndex, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$assets() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetsIndex);
  }

  public void realmSet$assets(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.assetsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.assetsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.assetsIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.assetsIndex, value);
  }

  // Arguments after the type: primary key, indexed, required.
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder takes the class name without the class_ prefix that validateTable and
    // getTableName use for the table.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HoldAccountBean");
    // id is flagged as primary key and indexed but not required, which matches validateTable's
    // demand that the id column be nullable and carry a search index.
    builder.addProperty("id", RealmFieldType.STRING, true, true, false);
    // The String fields from account on are plain properties: no key, no index, and not required,
    // so each accepts null.
    builder.addProperty("account", RealmFieldType.STRING, false, false, false);
    builder.addProperty("cash", RealmFieldType.STRING, false, false, false);
    builder.addProperty("tradeLimit", RealmFieldType.STRING, false, false, false);
    builder.addProperty("initCash", RealmFieldType.STRING, false, false, false);
    builder.addProperty("initTradeLimit", RealmFieldType.STRING, false, false, false);
    builder.addProperty("marketValue", RealmFieldType.STRING, false, false, false);
    builder.addProperty("currency", RealmFieldType.STRING, false, false, false);
    builder.addProperty("allBuy", RealmFieldType.STRING, false, false, false);
    builder.addProperty("allSell", RealmFieldType.STRING, false, false, false);
    builder.addProperty("netValue", RealmFieldType.STRING, false, false, false);
    builder.addProperty("acceptValue", RealmFieldType.STRING, false, false, false);
    builder.addProperty("realizedPL", RealmFieldType.STRING, false, false, false);
    builder.addProperty("realizedPLRatio", RealmFieldType.STRING, false, false, false);
    builder.addProperty("unrealizedPL", RealmFieldType.STRING, false, false, false);
    builder.addProperty("totalAsset", RealmFieldType.STRING, false, false, false);
    // orderBy is the one required property; validateTable rejects a nullable orderBy column, and
    // both JSON readers throw when orderBy is null.
    builder.addProperty("orderBy", RealmFieldType.INTEGER, false, false, true);
    builder.addProperty("initialMargin", RealmFieldType.STRING, false, false, false);
    builder.addProperty("maintenanceMargin", RealmFieldType.STRING, false, false, false);
    builder.addProperty("equity", RealmFieldType.STRING, false, false, false);
    builder.addProperty("marginCall", RealmFieldType.STRING, false, false, false);
    builder.addProperty("bankBalance", RealmFieldType.STRING, false, false, false);
    builder.addProperty("assets", RealmFieldType.STRING, false, false, false);
    // build() runs once per class load, through the static initializer of
    // expectedObjectSchemaInfo.
    return builder.build();
  }

  /**
   * Returns the instance created at class load, not a new one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Checks that the file's class_HoldAccountBean table matches this model and returns its column
   * indexes. It checks, in order, that the table exists, the column count, a name-to-type map, the
   * column indexes, the primary key, and then each field's presence, type and nullability, plus a
   * search index for id. The first mismatch throws RealmMigrationNeededException carrying the file
   * path; the shown checks only read the table.
   */
  public static HoldAccountBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The table name carries the class_ prefix, matching getTableName.
    if (!sharedRealm.hasTable("class_HoldAccountBean")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HoldAccountBean' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_HoldAccountBean");
    // There are three cases: fewer than 23 columns throws, exactly 23 passes, and more than 23
    // passes only with allowExtraColumns. For example, 22 throws outright, while 25 is logged at
    // debug level when allowExtraColumns is true and throws when it is false.
    final long columnCount = table.getColumnCount();
    if (columnCount != 23) {
      if (columnCount < 23) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 23 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 23 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 23 but was " + columnCount);
      }
    }
    // Maps every column name to its type, extras included. The field checks below therefore find
    // columns by name regardless of position, and extra columns are not looked at again.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The column indexes are resolved before the primary-key check because that check compares
    // against idIndex.
    final HoldAccountBeanColumnInfo columnInfo = new HoldAccountBeanColumnInfo(sharedRealm, table);

    // A table without a primary key fails even when an id column exists.
    if (!table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    } else {
      // The key must sit on the id column itself. If the file's key is on the account column, for
      // instance, getPrimaryKey returns account's index, which differs from idIndex, and the
      // message names account as the old key field.
      if (table.getPrimaryKey() != columnInfo.idIndex) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
      }
    }

    // id passes four checks in turn: present, of type STRING, nullable, and indexed. The nullable
    // rule matches required=false in createExpectedObjectSchemaInfo.
    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // The index is looked up by column name here rather than through idIndex; both refer to the
    // same column once id is known to exist.
    if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    // account, and each String field after it, goes through three checks: present, STRING, and
    // nullable. A non-nullable column fails because the setters and both JSON readers store null
    // for these fields.
    if (!columnTypes.containsKey("account")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'account' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("account") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'account' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.accountIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'account' is required. Either set @Required to field 'account' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("cash")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("cash") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cash' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.cashIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cash' is required. Either set @Required to field 'cash' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("tradeLimit")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tradeLimit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("tradeLimit") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tradeLimit' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.tradeLimitIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tradeLimit' is required. Either set @Required to field 'tradeLimit' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("initCash")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'initCash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("initCash") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'initCash' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.initCashIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'initCash' is required. Either set @Required to field 'initCash' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("initTradeLimit")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'initTradeLimit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("initTradeLimit") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'initTradeLimit' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.initTradeLimitIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'initTradeLimit' is required. Either set @Required to field 'initTradeLimit' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("marketValue")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("marketValue") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'marketValue' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.marketValueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'marketValue' is required. Either set @Required to field 'marketValue' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("allBuy")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'allBuy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("allBuy") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'allBuy' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.allBuyIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'allBuy' is required. Either set @Required to field 'allBuy' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("allSell")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'allSell' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("allSell") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'allSell' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.allSellIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'allSell' is required. Either set @Required to field 'allSell' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("netValue")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'netValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("netValue") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'netValue' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.netValueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'netValue' is required. Either set @Required to field 'netValue' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("acceptValue")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'acceptValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("acceptValue") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'acceptValue' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.acceptValueIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'acceptValue' is required. Either set @Required to field 'acceptValue' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("realizedPL")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realizedPL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("realizedPL") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'realizedPL' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.realizedPLIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realizedPL' is required. Either set @Required to field 'realizedPL' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("realizedPLRatio")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realizedPLRatio' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("realizedPLRatio") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'realizedPLRatio' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.realizedPLRatioIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'realizedPLRatio' is required. Either set @Required to field 'realizedPLRatio' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("unrealizedPL")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unrealizedPL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("unrealizedPL") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'unrealizedPL' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.unrealizedPLIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unrealizedPL' is required. Either set @Required to field 'unrealizedPL' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("totalAsset")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalAsset' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("totalAsset") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'totalAsset' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.totalAssetIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalAsset' is required. Either set @Required to field 'totalAsset' or migrate using RealmObjectSchema.setNullable().");
    }
    // orderBy reverses the nullability rule: the column must be INTEGER and must not be nullable,
    // since the int accessors cannot represent a null cell.
    if (!columnTypes.containsKey("orderBy")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderBy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // A column named orderBy of any other type, STRING for instance, fails here even though the
    // name matches.
    if (columnTypes.get("orderBy") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderBy' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.orderByIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderBy' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderBy' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("initialMargin")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'initialMargin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("initialMargin") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'initialMargin' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.initialMarginIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'initialMargin' is required. Either set @Required to field 'initialMargin' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("maintenanceMargin")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maintenanceMargin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("maintenanceMargin") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'maintenanceMargin' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.maintenanceMarginIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'maintenanceMargin' is required. Either set @Required to field 'maintenanceMargin' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("equity")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'equity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("equity") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'equity' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.equityIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'equity' is required. Either set @Required to field 'equity' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("marginCall")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marginCall' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("marginCall") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'marginCall' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.marginCallIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'marginCall' is required. Either set @Required to field 'marginCall' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("bankBalance")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bankBalance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("bankBalance") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bankBalance' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.bankBalanceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bankBalance' is required. Either set @Required to field 'bankBalance' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("assets")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'assets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("assets") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'assets' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.assetsIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'assets' is required. Either set @Required to field 'assets' or migrate using RealmObjectSchema.setNullable().");
    }
    // Returned only after every check has passed, so a caller never receives indexes for a table
    // that failed one.
    return columnInfo;
  }

  /**
   * Returns the shared read-only list built in the static block; its order follows the column
   * order used throughout this class.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Turns a JSONObject into a managed HoldAccountBean. With update true, it first looks for a row
   * whose id equals the JSON id and binds a proxy to it. Otherwise, or when no row matches, it
   * creates a new row with that id. It then writes each field present in the JSON, turning JSON
   * null into a null cell; fields absent from the JSON keep their current values.
   */
  @SuppressWarnings("cast")
  public static HoldAccountBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No field is excluded when a new object is created below.
    final List<String> excludeFields = Collections.<String> emptyList();
    HoldAccountBean obj = null;
    if (update) {
      // The key column index is read from the table itself rather than from the column info.
      Table table = realm.getTable(HoldAccountBean.class);
      final long pkColumnIndex = table.getPrimaryKey();
      // Table.NO_MATCH is the not-found result of both search calls, and it decides below whether
      // a row is reused.
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is also true when the key is missing. So with update true and no id in
      // the JSON, the search looks for a row whose id is null; if one exists, it is updated, and
      // the missing-key error further down is not reached.
      if (json.isNull("id")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        // getString runs only when id is present and non-null; findFirstString yields the first
        // row with that key, or Table.NO_MATCH.
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The proxy constructor reads its realm and row from this per-thread context, so the
        // context must be filled before the new call and emptied afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // acceptDefaultValue is false, so anything assigned while the proxy is being constructed
          // cannot overwrite the existing row's values.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HoldAccountBean.class), false, Collections.<String> emptyList());
          // Constructing the proxy binds it to the matched row through realm$injectObjectContext.
          obj = new io.realm.HoldAccountBeanRealmProxy();
        } finally {
          // Clearing in finally keeps this row out of the context after a finished or failed
          // construction, so a later proxy built on this thread cannot pick it up.
          objectContext.clear();
        }
      }
    }
    // obj is still null when update is false or when no row matched the id.
    if (obj == null) {
      if (json.has("id")) {
        if (json.isNull("id")) {
          // A JSON null id creates a row whose key is null; the true argument lets values assigned
          // during construction be stored in the new row.
          obj = (io.realm.HoldAccountBeanRealmProxy) realm.createObjectInternal(HoldAccountBean.class, null, true, excludeFields);
        } else {
          // A non-null id creates a row with that key, read from the JSON as text by getString.
          obj = (io.realm.HoldAccountBeanRealmProxy) realm.createObjectInternal(HoldAccountBean.class, json.getString("id"), true, excludeFields);
        }
      } else {
        // Without an id and without a matched row, there is no key to create a row with, so the
        // method fails before writing any field.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Fields are handled one at a time in column order. A key missing from the JSON is skipped,
    // leaving the row's current or default value; an explicit JSON null stores null; any other
    // value is written as text through getString.
    if (json.has("account")) {
      if (json.isNull("account")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$account(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$account((String) json.getString("account"));
      }
    }
    if (json.has("cash")) {
      if (json.isNull("cash")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$cash(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$cash((String) json.getString("cash"));
      }
    }
    if (json.has("tradeLimit")) {
      if (json.isNull("tradeLimit")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$tradeLimit(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$tradeLimit((String) json.getString("tradeLimit"));
      }
    }
    if (json.has("initCash")) {
      if (json.isNull("initCash")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initCash(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initCash((String) json.getString("initCash"));
      }
    }
    if (json.has("initTradeLimit")) {
      if (json.isNull("initTradeLimit")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initTradeLimit(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initTradeLimit((String) json.getString("initTradeLimit"));
      }
    }
    if (json.has("marketValue")) {
      if (json.isNull("marketValue")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marketValue(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marketValue((String) json.getString("marketValue"));
      }
    }
    if (json.has("currency")) {
      if (json.isNull("currency")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$currency(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$currency((String) json.getString("currency"));
      }
    }
    if (json.has("allBuy")) {
      if (json.isNull("allBuy")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allBuy(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allBuy((String) json.getString("allBuy"));
      }
    }
    if (json.has("allSell")) {
      if (json.isNull("allSell")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allSell(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allSell((String) json.getString("allSell"));
      }
    }
    if (json.has("netValue")) {
      if (json.isNull("netValue")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$netValue(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$netValue((String) json.getString("netValue"));
      }
    }
    if (json.has("acceptValue")) {
      if (json.isNull("acceptValue")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$acceptValue(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$acceptValue((String) json.getString("acceptValue"));
      }
    }
    if (json.has("realizedPL")) {
      if (json.isNull("realizedPL")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPL(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPL((String) json.getString("realizedPL"));
      }
    }
    if (json.has("realizedPLRatio")) {
      if (json.isNull("realizedPLRatio")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPLRatio(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPLRatio((String) json.getString("realizedPLRatio"));
      }
    }
    if (json.has("unrealizedPL")) {
      if (json.isNull("unrealizedPL")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$unrealizedPL(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$unrealizedPL((String) json.getString("unrealizedPL"));
      }
    }
    if (json.has("totalAsset")) {
      if (json.isNull("totalAsset")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$totalAsset(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$totalAsset((String) json.getString("totalAsset"));
      }
    }
    // orderBy cannot hold null, so an explicit null throws IllegalArgumentException. By then, the
    // fields handled before orderBy in this sequence have already been written to obj, and those
    // after it have not.
    if (json.has("orderBy")) {
      if (json.isNull("orderBy")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderBy' to null.");
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$orderBy((int) json.getInt("orderBy"));
      }
    }
    if (json.has("initialMargin")) {
      if (json.isNull("initialMargin")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initialMargin(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initialMargin((String) json.getString("initialMargin"));
      }
    }
    if (json.has("maintenanceMargin")) {
      if (json.isNull("maintenanceMargin")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$maintenanceMargin(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$maintenanceMargin((String) json.getString("maintenanceMargin"));
      }
    }
    if (json.has("equity")) {
      if (json.isNull("equity")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$equity(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$equity((String) json.getString("equity"));
      }
    }
    if (json.has("marginCall")) {
      if (json.isNull("marginCall")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marginCall(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marginCall((String) json.getString("marginCall"));
      }
    }
    if (json.has("bankBalance")) {
      if (json.isNull("bankBalance")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$bankBalance(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$bankBalance((String) json.getString("bankBalance"));
      }
    }
    if (json.has("assets")) {
      if (json.isNull("assets")) {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$assets(null);
      } else {
        ((HoldAccountBeanRealmProxyInterface) obj).realmSet$assets((String) json.getString("assets"));
      }
    }
    // Returns the proxy, whether it was bound to an existing row or newly created.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged HoldAccountBean, then hands it to
   * copyToRealm; unlike createOrUpdateUsingJsonObject, there is no lookup of an existing row.
   * Unknown names are skipped, and a missing id is rejected only after the whole object has been
   * read.
   */
  @TargetApi(11)
  public static HoldAccountBean createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The object is unmanaged, so nothing reaches the realm until copyToRealm at the end.
    HoldAccountBean obj = new HoldAccountBean();
    // The reader must be positioned at the start of an object; beginObject throws otherwise.
    reader.beginObject();
    boolean foundPrimaryKey = false;
    // Names may come in any order and are matched exactly, case included, by equals.
    while (reader.hasNext()) {
      // nextName reads the key, and each branch below consumes exactly one value, which keeps the
      // loop aligned with the next key.
      String name = reader.nextName();
      if (name.equals("id")) {
        // A null token is consumed with skipValue before the setter runs; without that, the next
        // nextName would find the null still waiting and fail.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$id(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
        }
        // Set for an explicit null too, so an id key holding null counts as a present primary key.
        foundPrimaryKey = true;
      } else if (name.equals("account")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$account(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$account((String) reader.nextString());
        }
      } else if (name.equals("cash")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$cash(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$cash((String) reader.nextString());
        }
      } else if (name.equals("tradeLimit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$tradeLimit(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$tradeLimit((String) reader.nextString());
        }
      } else if (name.equals("initCash")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initCash(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initCash((String) reader.nextString());
        }
      } else if (name.equals("initTradeLimit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initTradeLimit(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initTradeLimit((String) reader.nextString());
        }
      } else if (name.equals("marketValue")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marketValue(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marketValue((String) reader.nextString());
        }
      } else if (name.equals("currency")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$currency(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$currency((String) reader.nextString());
        }
      } else if (name.equals("allBuy")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allBuy(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allBuy((String) reader.nextString());
        }
      } else if (name.equals("allSell")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allSell(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$allSell((String) reader.nextString());
        }
      } else if (name.equals("netValue")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$netValue(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$netValue((String) reader.nextString());
        }
      } else if (name.equals("acceptValue")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$acceptValue(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$acceptValue((String) reader.nextString());
        }
      } else if (name.equals("realizedPL")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPL(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPL((String) reader.nextString());
        }
      } else if (name.equals("realizedPLRatio")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPLRatio(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$realizedPLRatio((String) reader.nextString());
        }
      } else if (name.equals("unrealizedPL")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$unrealizedPL(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$unrealizedPL((String) reader.nextString());
        }
      } else if (name.equals("totalAsset")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$totalAsset(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$totalAsset((String) reader.nextString());
        }
      } else if (name.equals("orderBy")) {
        // orderBy null is consumed and then rejected, leaving the reader past the value inside the
        // unfinished object. A non-null value is read with nextInt, which throws if the token
        // cannot be read as an int.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderBy' to null.");
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$orderBy((int) reader.nextInt());
        }
      } else if (name.equals("initialMargin")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initialMargin(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$initialMargin((String) reader.nextString());
        }
      } else if (name.equals("maintenanceMargin")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$maintenanceMargin(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$maintenanceMargin((String) reader.nextString());
        }
      } else if (name.equals("equity")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$equity(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$equity((String) reader.nextString());
        }
      } else if (name.equals("marginCall")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marginCall(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$marginCall((String) reader.nextString());
        }
      } else if (name.equals("bankBalance")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$bankBalance(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$bankBalance((String) reader.nextString());
        }
      } else if (name.equals("assets")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$assets(null);
        } else {
          ((HoldAccountBeanRealmProxyInterface) obj).realmSet$assets((String) reader.nextString());
        }
      } else {
        // Any other name is skipped together with its whole value, nested objects and arrays
        // included, so extra keys do not stop the read.
        reader.skipValue();
      }
    }
    // Consumes the closing brace, leaving the reader just after this object.
    reader.endObject();
    // Checked only after the full object is read, which lets id appear anywhere among the keys.
    if (!foundPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // copyToRealm returns the managed copy, and the unmanaged obj built above is left behind.
    return realm.copyToRealm(obj);
  }

  /**
   * Brings object into realm as a managed HoldAccountBean. A managed object from another thread is
   * rejected, one already in this realm is returned as is, and one already handled in this
   * operation comes from cache. Otherwise, with update true and a row whose id matches, that row
   * is bound to a new proxy and overwritten by update; with no match or update false, copy creates
   * a new row.
   */
  public static HoldAccountBean copyOrUpdate(Realm realm, HoldAccountBean object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Compares the thread id of the object's realm with the target's; a managed object from a
    // realm on another thread throws IllegalArgumentException. An object that is not a
    // RealmObjectProxy, or whose proxy has no realm, passes.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // A matching file path means the object already lives in this realm, so it is returned
    // unchanged and its fields are not rewritten, even when update is true.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The per-thread context is fetched here but used only on the update path below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the managed objects made for them during this operation, so
    // a repeat returns the earlier result instead of making a second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HoldAccountBean) cachedRealmObject;
    }
    HoldAccountBean realmObject = null;
    // canUpdate starts from update and is cleared when no row has the object's id, which sends the
    // object down the copy path.
    boolean canUpdate = update;
    if (canUpdate) {
      // The table is looked up only when update is requested, and the key column comes from the
      // table itself.
      Table table = realm.getTable(HoldAccountBean.class);
      final long pkColumnIndex = table.getPrimaryKey();
      // The id is read through the accessor interface, so this works for unmanaged objects and for
      // managed ones from another realm file.
      String value = ((HoldAccountBeanRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // A match is bound to a new proxy through the per-thread context, with the same set,
      // construct and clear-in-finally order as createOrUpdateUsingJsonObject.
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(HoldAccountBean.class), false, Collections.<String> emptyList());
          // acceptDefaultValue false keeps construction from writing over the matched row.
          realmObject = new io.realm.HoldAccountBeanRealmProxy();
          // The cache entry is stored before update runs, so later encounters of the same source
          // object in this operation resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      // update copies every field except id onto the matched row, whose id already equals the
      // object's.
      return update(realm, realmObject, object, cache);
    } else {
      // copy receives the caller's update flag and creates a new row keyed by the object's id.
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new row keyed by newObject's id and copies the other 22 fields into it through the
   * proxy setters; copyOrUpdate reaches it when there is no row to update.
   */
  public static HoldAccountBean copy(Realm realm, HoldAccountBean newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A source object already copied in this operation returns its earlier managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HoldAccountBean) cachedRealmObject;
    }
    // The key is given at creation because realmSet$id throws once construction ends. The false
    // for acceptDefaultValue drops any value assigned during construction, so the row holds only
    // its key plus the values copied below.
    HoldAccountBean realmObject = realm.createObjectInternal(HoldAccountBean.class, ((HoldAccountBeanRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    // Recorded before the field copies, in the same order copyOrUpdate uses.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$account(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$account());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$cash(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$cash());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$tradeLimit(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$tradeLimit());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initCash(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initCash());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initTradeLimit(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initTradeLimit());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$marketValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$marketValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$currency(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$currency());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$allBuy(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$allBuy());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$allSell(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$allSell());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$netValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$netValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$acceptValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$acceptValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$realizedPL(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$realizedPL());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$realizedPLRatio(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$realizedPLRatio());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$unrealizedPL(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$unrealizedPL());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$totalAsset(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$totalAsset());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$orderBy(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$orderBy());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initialMargin(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initialMargin());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$maintenanceMargin(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$maintenanceMargin());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$equity(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$equity());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$marginCall(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$marginCall());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$bankBalance(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$bankBalance());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$assets(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$assets());
    // Returns the managed proxy from createObjectInternal, not newObject.
    return realmObject;
  }

  /**
   * Writes object into the table through native calls, without building a proxy, and returns its
   * row index. An existing row with the same id leads to throwDuplicatePrimaryKeyException instead
   * of an update, and null String fields are not written.
   */
  public static long insert(Realm realm, HoldAccountBean object,
      Map<RealmModel, Long> cache) {
    // An object already managed by this realm file is not written again; its current row index is
    // returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The field writes below use the native table pointer and the column indexes from
    // realm.schema, whose entry must be a HoldAccountBeanColumnInfo or the cast throws.
    Table table = realm.getTable(HoldAccountBean.class);
    long tableNativePtr = table.getNativePtr();
    HoldAccountBeanColumnInfo columnInfo = (HoldAccountBeanColumnInfo) realm.schema.getColumnInfo(HoldAccountBean.class);
    long pkColumnIndex = table.getPrimaryKey();
    // The key is read through the accessor interface, so unmanaged objects and managed ones from
    // another realm file both work here.
    String primaryKeyValue = ((HoldAccountBeanRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    // A null id searches for a row whose key is null, so a second object with a null id collides
    // with the first.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // Only an unused id gets a new row, and a match goes to throwDuplicatePrimaryKeyException. For
    // example, inserting two objects with id A creates a row for the first and fails on the
    // second.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The cache maps the object to its row index, so batch callers can skip it later.
    cache.put(object, rowIndex);
    String realmGet$account = ((HoldAccountBeanRealmProxyInterface)object).realmGet$account();
    // A null String is skipped, leaving the column as the new row holds it; because the row was
    // just created, there is no older value to replace. The trailing false is the same flag that
    // the setters pass as true during construction.
    if (realmGet$account != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, realmGet$account, false);
    }
    String realmGet$cash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$cash();
    if (realmGet$cash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
    }
    String realmGet$tradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$tradeLimit();
    if (realmGet$tradeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, realmGet$tradeLimit, false);
    }
    String realmGet$initCash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initCash();
    if (realmGet$initCash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initCashIndex, rowIndex, realmGet$initCash, false);
    }
    String realmGet$initTradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initTradeLimit();
    if (realmGet$initTradeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, realmGet$initTradeLimit, false);
    }
    String realmGet$marketValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marketValue();
    if (realmGet$marketValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.marketValueIndex, rowIndex, realmGet$marketValue, false);
    }
    String realmGet$currency = ((HoldAccountBeanRealmProxyInterface)object).realmGet$currency();
    if (realmGet$currency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
    }
    String realmGet$allBuy = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allBuy();
    if (realmGet$allBuy != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allBuyIndex, rowIndex, realmGet$allBuy, false);
    }
    String realmGet$allSell = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allSell();
    if (realmGet$allSell != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allSellIndex, rowIndex, realmGet$allSell, false);
    }
    String realmGet$netValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$netValue();
    if (realmGet$netValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.netValueIndex, rowIndex, realmGet$netValue, false);
    }
    String realmGet$acceptValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$acceptValue();
    if (realmGet$acceptValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, realmGet$acceptValue, false);
    }
    String realmGet$realizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPL();
    if (realmGet$realizedPL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, realmGet$realizedPL, false);
    }
    String realmGet$realizedPLRatio = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPLRatio();
    if (realmGet$realizedPLRatio != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, realmGet$realizedPLRatio, false);
    }
    String realmGet$unrealizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$unrealizedPL();
    if (realmGet$unrealizedPL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, realmGet$unrealizedPL, false);
    }
    String realmGet$totalAsset = ((HoldAccountBeanRealmProxyInterface)object).realmGet$totalAsset();
    if (realmGet$totalAsset != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, realmGet$totalAsset, false);
    }
    // orderBy is written unconditionally because an int has no null case.
    Table.nativeSetLong(tableNativePtr, columnInfo.orderByIndex, rowIndex, ((HoldAccountBeanRealmProxyInterface)object).realmGet$orderBy(), false);
    String realmGet$initialMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initialMargin();
    if (realmGet$initialMargin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, realmGet$initialMargin, false);
    }
    String realmGet$maintenanceMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$maintenanceMargin();
    if (realmGet$maintenanceMargin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, realmGet$maintenanceMargin, false);
    }
    String realmGet$equity = ((HoldAccountBeanRealmProxyInterface)object).realmGet$equity();
    if (realmGet$equity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.equityIndex, rowIndex, realmGet$equity, false);
    }
    String realmGet$marginCall = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marginCall();
    if (realmGet$marginCall != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.marginCallIndex, rowIndex, realmGet$marginCall, false);
    }
    String realmGet$bankBalance = ((HoldAccountBeanRealmProxyInterface)object).realmGet$bankBalance();
    if (realmGet$bankBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, realmGet$bankBalance, false);
    }
    String realmGet$assets = ((HoldAccountBeanRealmProxyInterface)object).realmGet$assets();
    if (realmGet$assets != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assetsIndex, rowIndex, realmGet$assets, false);
    }
    // Returns the index of the row just created.
    return rowIndex;
  }

  /**
   * Inserts a batch under the same rules as the single-object insert. Table, native pointer,
   * column indexes and key column are looked up once before the loop, not per object.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(HoldAccountBean.class);
    long tableNativePtr = table.getNativePtr();
    HoldAccountBeanColumnInfo columnInfo = (HoldAccountBeanColumnInfo) realm.schema.getColumnInfo(HoldAccountBean.class);
    long pkColumnIndex = table.getPrimaryKey();
    HoldAccountBean object = null;
    while (objects.hasNext()) {
      // Each element must be a HoldAccountBean, or the cast throws ClassCastException.
      object = (HoldAccountBean) objects.next();
      // An object already in the cache is skipped, so the same instance appearing twice in the
      // batch, or already handled by the caller, does not hit the duplicate-key check.
      if(cache.containsKey(object)) {
        continue;
      }
      // A managed object of this realm records its own row index and writes nothing.
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((HoldAccountBeanRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // createRowWithPrimaryKey sets the key as the row is made, which realmSet$id could not do
        // afterwards.
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
      } else {
        // A duplicate id throws in the middle of the batch, and this method does not remove rows
        // created in earlier iterations.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      // Null Strings are skipped for the same reason as in the single insert: the row is new.
      String realmGet$account = ((HoldAccountBeanRealmProxyInterface)object).realmGet$account();
      if (realmGet$account != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, realmGet$account, false);
      }
      String realmGet$cash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$cash();
      if (realmGet$cash != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
      }
      String realmGet$tradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$tradeLimit();
      if (realmGet$tradeLimit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, realmGet$tradeLimit, false);
      }
      String realmGet$initCash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initCash();
      if (realmGet$initCash != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initCashIndex, rowIndex, realmGet$initCash, false);
      }
      String realmGet$initTradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initTradeLimit();
      if (realmGet$initTradeLimit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, realmGet$initTradeLimit, false);
      }
      String realmGet$marketValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marketValue();
      if (realmGet$marketValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.marketValueIndex, rowIndex, realmGet$marketValue, false);
      }
      String realmGet$currency = ((HoldAccountBeanRealmProxyInterface)object).realmGet$currency();
      if (realmGet$currency != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
      }
      String realmGet$allBuy = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allBuy();
      if (realmGet$allBuy != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allBuyIndex, rowIndex, realmGet$allBuy, false);
      }
      String realmGet$allSell = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allSell();
      if (realmGet$allSell != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allSellIndex, rowIndex, realmGet$allSell, false);
      }
      String realmGet$netValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$netValue();
      if (realmGet$netValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.netValueIndex, rowIndex, realmGet$netValue, false);
      }
      String realmGet$acceptValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$acceptValue();
      if (realmGet$acceptValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, realmGet$acceptValue, false);
      }
      String realmGet$realizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPL();
      if (realmGet$realizedPL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, realmGet$realizedPL, false);
      }
      String realmGet$realizedPLRatio = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPLRatio();
      if (realmGet$realizedPLRatio != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, realmGet$realizedPLRatio, false);
      }
      String realmGet$unrealizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$unrealizedPL();
      if (realmGet$unrealizedPL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, realmGet$unrealizedPL, false);
      }
      String realmGet$totalAsset = ((HoldAccountBeanRealmProxyInterface)object).realmGet$totalAsset();
      if (realmGet$totalAsset != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, realmGet$totalAsset, false);
      }
      // orderBy is written unconditionally, as in the single insert.
      Table.nativeSetLong(tableNativePtr, columnInfo.orderByIndex, rowIndex, ((HoldAccountBeanRealmProxyInterface)object).realmGet$orderBy(), false);
      String realmGet$initialMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initialMargin();
      if (realmGet$initialMargin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, realmGet$initialMargin, false);
      }
      String realmGet$maintenanceMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$maintenanceMargin();
      if (realmGet$maintenanceMargin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, realmGet$maintenanceMargin, false);
      }
      String realmGet$equity = ((HoldAccountBeanRealmProxyInterface)object).realmGet$equity();
      if (realmGet$equity != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.equityIndex, rowIndex, realmGet$equity, false);
      }
      String realmGet$marginCall = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marginCall();
      if (realmGet$marginCall != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.marginCallIndex, rowIndex, realmGet$marginCall, false);
      }
      String realmGet$bankBalance = ((HoldAccountBeanRealmProxyInterface)object).realmGet$bankBalance();
      if (realmGet$bankBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, realmGet$bankBalance, false);
      }
      String realmGet$assets = ((HoldAccountBeanRealmProxyInterface)object).realmGet$assets();
      if (realmGet$assets != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assetsIndex, rowIndex, realmGet$assets, false);
      }
    }
  }

  /**
   * Works like insert, but a row with the same id is reused instead of causing an error. Every
   * field is written, null Strings included, so the row ends up matching object in all fields.
   */
  public static long insertOrUpdate(Realm realm, HoldAccountBean object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HoldAccountBean.class);
    long tableNativePtr = table.getNativePtr();
    HoldAccountBeanColumnInfo columnInfo = (HoldAccountBeanColumnInfo) realm.schema.getColumnInfo(HoldAccountBean.class);
    long pkColumnIndex = table.getPrimaryKey();
    // A null id is accepted as a key and matched against a row whose key is null.
    String primaryKeyValue = ((HoldAccountBeanRealmProxyInterface) object).realmGet$id();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // No match creates the row, and a match is reused as it is.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
    }
    // Cached before the field writes, as in insert.
    cache.put(object, rowIndex);
    String realmGet$account = ((HoldAccountBeanRealmProxyInterface)object).realmGet$account();
    if (realmGet$account != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, realmGet$account, false);
    } else {
      // Null is written explicitly because the row may already exist: if it held an account value
      // and object's account is null, the row's account becomes null instead of keeping the old
      // text.
      Table.nativeSetNull(tableNativePtr, columnInfo.accountIndex, rowIndex, false);
    }
    String realmGet$cash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$cash();
    if (realmGet$cash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cashIndex, rowIndex, false);
    }
    String realmGet$tradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$tradeLimit();
    if (realmGet$tradeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, realmGet$tradeLimit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, false);
    }
    String realmGet$initCash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initCash();
    if (realmGet$initCash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initCashIndex, rowIndex, realmGet$initCash, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.initCashIndex, rowIndex, false);
    }
    String realmGet$initTradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initTradeLimit();
    if (realmGet$initTradeLimit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, realmGet$initTradeLimit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, false);
    }
    String realmGet$marketValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marketValue();
    if (realmGet$marketValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.marketValueIndex, rowIndex, realmGet$marketValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.marketValueIndex, rowIndex, false);
    }
    String realmGet$currency = ((HoldAccountBeanRealmProxyInterface)object).realmGet$currency();
    if (realmGet$currency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
    }
    String realmGet$allBuy = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allBuy();
    if (realmGet$allBuy != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allBuyIndex, rowIndex, realmGet$allBuy, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.allBuyIndex, rowIndex, false);
    }
    String realmGet$allSell = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allSell();
    if (realmGet$allSell != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allSellIndex, rowIndex, realmGet$allSell, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.allSellIndex, rowIndex, false);
    }
    String realmGet$netValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$netValue();
    if (realmGet$netValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.netValueIndex, rowIndex, realmGet$netValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.netValueIndex, rowIndex, false);
    }
    String realmGet$acceptValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$acceptValue();
    if (realmGet$acceptValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, realmGet$acceptValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, false);
    }
    String realmGet$realizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPL();
    if (realmGet$realizedPL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, realmGet$realizedPL, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, false);
    }
    String realmGet$realizedPLRatio = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPLRatio();
    if (realmGet$realizedPLRatio != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, realmGet$realizedPLRatio, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, false);
    }
    String realmGet$unrealizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$unrealizedPL();
    if (realmGet$unrealizedPL != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, realmGet$unrealizedPL, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, false);
    }
    String realmGet$totalAsset = ((HoldAccountBeanRealmProxyInterface)object).realmGet$totalAsset();
    if (realmGet$totalAsset != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, realmGet$totalAsset, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, false);
    }
    // orderBy overwrites the row's previous value unconditionally.
    Table.nativeSetLong(tableNativePtr, columnInfo.orderByIndex, rowIndex, ((HoldAccountBeanRealmProxyInterface)object).realmGet$orderBy(), false);
    String realmGet$initialMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initialMargin();
    if (realmGet$initialMargin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, realmGet$initialMargin, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, false);
    }
    String realmGet$maintenanceMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$maintenanceMargin();
    if (realmGet$maintenanceMargin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, realmGet$maintenanceMargin, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, false);
    }
    String realmGet$equity = ((HoldAccountBeanRealmProxyInterface)object).realmGet$equity();
    if (realmGet$equity != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.equityIndex, rowIndex, realmGet$equity, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.equityIndex, rowIndex, false);
    }
    String realmGet$marginCall = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marginCall();
    if (realmGet$marginCall != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.marginCallIndex, rowIndex, realmGet$marginCall, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.marginCallIndex, rowIndex, false);
    }
    String realmGet$bankBalance = ((HoldAccountBeanRealmProxyInterface)object).realmGet$bankBalance();
    if (realmGet$bankBalance != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, realmGet$bankBalance, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, false);
    }
    String realmGet$assets = ((HoldAccountBeanRealmProxyInterface)object).realmGet$assets();
    if (realmGet$assets != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.assetsIndex, rowIndex, realmGet$assets, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.assetsIndex, rowIndex, false);
    }
    // Returns the index of the reused or new row.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: lookups happen once before the loop, cached or same-realm
   * managed objects are skipped, and each remaining object's row is found or created and then
   * fully overwritten.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(HoldAccountBean.class);
    long tableNativePtr = table.getNativePtr();
    HoldAccountBeanColumnInfo columnInfo = (HoldAccountBeanColumnInfo) realm.schema.getColumnInfo(HoldAccountBean.class);
    long pkColumnIndex = table.getPrimaryKey();
    HoldAccountBean object = null;
    while (objects.hasNext()) {
      object = (HoldAccountBean) objects.next();
      // Skipping cached objects writes a repeated instance once. Two different instances with the
      // same id are still both written, so the later one's values end up in the row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      String primaryKeyValue = ((HoldAccountBeanRealmProxyInterface) object).realmGet$id();
      long rowIndex = Table.NO_MATCH;
      if (primaryKeyValue == null) {
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      } else {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        // Creates the row only when the id is new.
        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$account = ((HoldAccountBeanRealmProxyInterface)object).realmGet$account();
      if (realmGet$account != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.accountIndex, rowIndex, realmGet$account, false);
      } else {
        // Nulls are written so values from the row's earlier state are replaced.
        Table.nativeSetNull(tableNativePtr, columnInfo.accountIndex, rowIndex, false);
      }
      String realmGet$cash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$cash();
      if (realmGet$cash != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cashIndex, rowIndex, realmGet$cash, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cashIndex, rowIndex, false);
      }
      String realmGet$tradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$tradeLimit();
      if (realmGet$tradeLimit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, realmGet$tradeLimit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.tradeLimitIndex, rowIndex, false);
      }
      String realmGet$initCash = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initCash();
      if (realmGet$initCash != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initCashIndex, rowIndex, realmGet$initCash, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.initCashIndex, rowIndex, false);
      }
      String realmGet$initTradeLimit = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initTradeLimit();
      if (realmGet$initTradeLimit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, realmGet$initTradeLimit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.initTradeLimitIndex, rowIndex, false);
      }
      String realmGet$marketValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marketValue();
      if (realmGet$marketValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.marketValueIndex, rowIndex, realmGet$marketValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.marketValueIndex, rowIndex, false);
      }
      String realmGet$currency = ((HoldAccountBeanRealmProxyInterface)object).realmGet$currency();
      if (realmGet$currency != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencyIndex, rowIndex, realmGet$currency, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.currencyIndex, rowIndex, false);
      }
      String realmGet$allBuy = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allBuy();
      if (realmGet$allBuy != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allBuyIndex, rowIndex, realmGet$allBuy, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.allBuyIndex, rowIndex, false);
      }
      String realmGet$allSell = ((HoldAccountBeanRealmProxyInterface)object).realmGet$allSell();
      if (realmGet$allSell != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allSellIndex, rowIndex, realmGet$allSell, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.allSellIndex, rowIndex, false);
      }
      String realmGet$netValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$netValue();
      if (realmGet$netValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.netValueIndex, rowIndex, realmGet$netValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.netValueIndex, rowIndex, false);
      }
      String realmGet$acceptValue = ((HoldAccountBeanRealmProxyInterface)object).realmGet$acceptValue();
      if (realmGet$acceptValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, realmGet$acceptValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.acceptValueIndex, rowIndex, false);
      }
      String realmGet$realizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPL();
      if (realmGet$realizedPL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, realmGet$realizedPL, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.realizedPLIndex, rowIndex, false);
      }
      String realmGet$realizedPLRatio = ((HoldAccountBeanRealmProxyInterface)object).realmGet$realizedPLRatio();
      if (realmGet$realizedPLRatio != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, realmGet$realizedPLRatio, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.realizedPLRatioIndex, rowIndex, false);
      }
      String realmGet$unrealizedPL = ((HoldAccountBeanRealmProxyInterface)object).realmGet$unrealizedPL();
      if (realmGet$unrealizedPL != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, realmGet$unrealizedPL, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.unrealizedPLIndex, rowIndex, false);
      }
      String realmGet$totalAsset = ((HoldAccountBeanRealmProxyInterface)object).realmGet$totalAsset();
      if (realmGet$totalAsset != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, realmGet$totalAsset, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.totalAssetIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.orderByIndex, rowIndex, ((HoldAccountBeanRealmProxyInterface)object).realmGet$orderBy(), false);
      String realmGet$initialMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$initialMargin();
      if (realmGet$initialMargin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, realmGet$initialMargin, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.initialMarginIndex, rowIndex, false);
      }
      String realmGet$maintenanceMargin = ((HoldAccountBeanRealmProxyInterface)object).realmGet$maintenanceMargin();
      if (realmGet$maintenanceMargin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, realmGet$maintenanceMargin, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.maintenanceMarginIndex, rowIndex, false);
      }
      String realmGet$equity = ((HoldAccountBeanRealmProxyInterface)object).realmGet$equity();
      if (realmGet$equity != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.equityIndex, rowIndex, realmGet$equity, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.equityIndex, rowIndex, false);
      }
      String realmGet$marginCall = ((HoldAccountBeanRealmProxyInterface)object).realmGet$marginCall();
      if (realmGet$marginCall != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.marginCallIndex, rowIndex, realmGet$marginCall, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.marginCallIndex, rowIndex, false);
      }
      String realmGet$bankBalance = ((HoldAccountBeanRealmProxyInterface)object).realmGet$bankBalance();
      if (realmGet$bankBalance != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, realmGet$bankBalance, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.bankBalanceIndex, rowIndex, false);
      }
      String realmGet$assets = ((HoldAccountBeanRealmProxyInterface)object).realmGet$assets();
      if (realmGet$assets != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.assetsIndex, rowIndex, realmGet$assets, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.assetsIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged HoldAccountBean holding the same values as realmObject. The cache ties
   * each source object to one copy and to the shallowest depth it was reached at. Every field here
   * is a String or an int, so nothing below recurses, and depth only decides whether a copy is
   * made and whether a cached one is filled again.
   */
  public static HoldAccountBean createDetachedCopy(HoldAccountBean realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A depth beyond maxDepth or a null source yields null: with maxDepth 1, a call at depth 2
    // returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // cache.get returns null for a source not yet copied in this operation.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    HoldAccountBean unmanagedObject;
    // On a first visit, a new unmanaged object is cached with the current depth as its minimum
    // depth.
    if (cachedObject == null) {
      unmanagedObject = new HoldAccountBean();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at the same or a shallower depth is reused as is. For example, a copy
      // cached at minDepth 1 is returned untouched for a call at depth 3, while a copy cached at
      // minDepth 3 is refilled for a call at depth 1 and its minDepth lowered to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (HoldAccountBean)cachedObject.object;
      }
      unmanagedObject = (HoldAccountBean)cachedObject.object;
      // minDepth is lowered, and the field copies below then fill the same instance again.
      cachedObject.minDepth = currentDepth;
    }
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$id(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$id());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$account(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$account());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$cash(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$cash());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$tradeLimit(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$tradeLimit());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$initCash(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$initCash());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$initTradeLimit(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$initTradeLimit());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$marketValue(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$marketValue());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$currency(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$currency());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$allBuy(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$allBuy());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$allSell(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$allSell());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$netValue(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$netValue());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$acceptValue(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$acceptValue());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$realizedPL(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$realizedPL());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$realizedPLRatio(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$realizedPLRatio());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$unrealizedPL(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$unrealizedPL());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$totalAsset(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$totalAsset());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$orderBy(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$orderBy());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$initialMargin(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$initialMargin());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$maintenanceMargin(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$maintenanceMargin());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$equity(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$equity());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$marginCall(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$marginCall());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$bankBalance(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$bankBalance());
    ((HoldAccountBeanRealmProxyInterface) unmanagedObject).realmSet$assets(((HoldAccountBeanRealmProxyInterface) realmObject).realmGet$assets());
    // Returns the unmanaged copy; changes to it are not written back to the realm.
    return unmanagedObject;
  }

  /**
   * Overwrites every field of the managed realmObject except id with newObject's values through
   * the proxy setters, so each write passes the validity check. id is left alone because it
   * already matches and realmSet$id would throw.
   */
  static HoldAccountBean update(Realm realm, HoldAccountBean realmObject, HoldAccountBean newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$account(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$account());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$cash(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$cash());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$tradeLimit(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$tradeLimit());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initCash(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initCash());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initTradeLimit(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initTradeLimit());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$marketValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$marketValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$currency(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$currency());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$allBuy(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$allBuy());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$allSell(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$allSell());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$netValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$netValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$acceptValue(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$acceptValue());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$realizedPL(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$realizedPL());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$realizedPLRatio(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$realizedPLRatio());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$unrealizedPL(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$unrealizedPL());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$totalAsset(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$totalAsset());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$orderBy(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$orderBy());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$initialMargin(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$initialMargin());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$maintenanceMargin(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$maintenanceMargin());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$equity(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$equity());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$marginCall(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$marginCall());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$bankBalance(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$bankBalance());
    ((HoldAccountBeanRealmProxyInterface) realmObject).realmSet$assets(((HoldAccountBeanRealmProxyInterface) newObject).realmGet$assets());
    // Returns the same managed object it was given.
    return realmObject;
  }

  /**
   * Lists the fields as {name:value} groups in column order, showing a null field as the text
   * null.
   */
  @Override
  public String toString() {
    // An object whose row is gone or whose realm is closed prints Invalid object instead of
    // reading fields whose getters would throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For an object with id A, orderBy 3 and every other field null, the result reads
    // HoldAccountBean = proxy[{id:A},{account:null},..., {orderBy:3},...,{assets:null}].
    StringBuilder stringBuilder = new StringBuilder("HoldAccountBean = proxy[");
    stringBuilder.append("{id:");
    // A non-null value is read twice, once for the test and once to append, so each such field
    // costs two row reads.
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{account:");
    stringBuilder.append(realmGet$account() != null ? realmGet$account() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cash:");
    stringBuilder.append(realmGet$cash() != null ? realmGet$cash() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tradeLimit:");
    stringBuilder.append(realmGet$tradeLimit() != null ? realmGet$tradeLimit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{initCash:");
    stringBuilder.append(realmGet$initCash() != null ? realmGet$initCash() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{initTradeLimit:");
    stringBuilder.append(realmGet$initTradeLimit() != null ? realmGet$initTradeLimit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marketValue:");
    stringBuilder.append(realmGet$marketValue() != null ? realmGet$marketValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currency:");
    stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allBuy:");
    stringBuilder.append(realmGet$allBuy() != null ? realmGet$allBuy() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allSell:");
    stringBuilder.append(realmGet$allSell() != null ? realmGet$allSell() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{netValue:");
    stringBuilder.append(realmGet$netValue() != null ? realmGet$netValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{acceptValue:");
    stringBuilder.append(realmGet$acceptValue() != null ? realmGet$acceptValue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{realizedPL:");
    stringBuilder.append(realmGet$realizedPL() != null ? realmGet$realizedPL() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{realizedPLRatio:");
    stringBuilder.append(realmGet$realizedPLRatio() != null ? realmGet$realizedPLRatio() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{unrealizedPL:");
    stringBuilder.append(realmGet$unrealizedPL() != null ? realmGet$unrealizedPL() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalAsset:");
    stringBuilder.append(realmGet$totalAsset() != null ? realmGet$totalAsset() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderBy:");
    // orderBy is appended directly, since an int has no null case.
    stringBuilder.append(realmGet$orderBy());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{initialMargin:");
    stringBuilder.append(realmGet$initialMargin() != null ? realmGet$initialMargin() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maintenanceMargin:");
    stringBuilder.append(realmGet$maintenanceMargin() != null ? realmGet$maintenanceMargin() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{equity:");
    stringBuilder.append(realmGet$equity() != null ? realmGet$equity() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{marginCall:");
    stringBuilder.append(realmGet$marginCall() != null ? realmGet$marginCall() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{bankBalance:");
    stringBuilder.append(realmGet$bankBalance() != null ? realmGet$bankBalance() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{assets:");
    stringBuilder.append(realmGet$assets() != null ? realmGet$assets() : "null");
    stringBuilder.append("}");
    // Closes the list; no comma follows the last field.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the ProxyState set by realm$injectObjectContext, or null on a proxy that has not been
   * bound.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the row's identity rather than its field values: realm path, table name and row index.
   * Two proxies on the same row hash alike even after the row's fields change.
   */
  @Override
  public int hashCode() {
    // Relies on a bound proxy, since proxyState, its realm and its row are all read here.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17, then for each part multiplies by 31 and adds that part's hash, using 0 for a
    // null path or table name.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the long row index into an int: an index of 5 adds 5, while 4294967299 (2^32 + 3) XORs
    // its high half 1 into its low half 3 and adds 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row, meaning the same realm path, table name
   * and row index; field values are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a proxy never equals an unmanaged HoldAccountBean, even one
    // holding the same values.
    if (o == null || getClass() != o.getClass()) return false;

    HoldAccountBeanRealmProxy aHoldAccountBean = (HoldAccountBeanRealmProxy)o;

    // Comparing paths keeps proxies from two different realm files apart, even when their table
    // and row index coincide.
    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aHoldAccountBean.proxyState.getRealm$realm().getPath();
    // Two null paths count as equal, while a null path against a non-null one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aHoldAccountBean.proxyState.getRow$realm().getTable().getName();
    // Table names are compared with the same null handling as paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is the last test: the same path and table with different rows means different
    // objects.
    if (proxyState.getRow$realm().getIndex() != aHoldAccountBean.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the same prefixed name that validateTable looks up.
   */
  public static String getTableName() {
    return "class_HoldAccountBean";
  }
}
