/*
 * Immutable registration request holding ten strings (contact, identity, address, password and a
 * verification code) and a checkOnly flag, each bound to a JSON key. The constructor takes every
 * field but checks only verifyCode. withVerifyCode derives a second model from an existing one and
 * checks the nine copied strings first. equals, hashCode and toString cover all eleven fields, and
 * getPhone is the only accessor.
 */
package tw.norbelix.ticket.repo.remote.model;

import hashing.HashUtil;

import json.JsonKey;

import checks.ValueChecks;

import strings.StringBuilderFactory;

public final class RegisterModel {
    @JsonKey(name = "phone")
    private final String phone;
    @JsonKey(name = "name")
    private final String name;
    @JsonKey(name = "idNo")
    private final String idNo;
    @JsonKey(name = "birthday")
    private final String birthday;
    @JsonKey(name = "email")
    private final String email;
    @JsonKey(name = "password")
    private final String password;
    @JsonKey(name = "county")
    private final String county;
    @JsonKey(name = "township")
    private final String township;
    @JsonKey(name = "address")
    private final String address;
    @JsonKey(name = "verifyCode")
    private final String verifyCode;
    /**
     * This is the only non-string field. It is compared as a primitive and contributes just 0 or 1
     * to the hash.
     */
    @JsonKey(name = "checkOnly")
    private final boolean checkOnly;

    @Override
    public final int hashCode() {
        // phone is null-guarded inline and counts as 0 when absent. Each later string is passed to
        // HashUtil.combine together with the running value and 31.
        int result = (this.phone != null ? this.phone.hashCode() : 0) * 31;
        int result2 = HashUtil.combine(this.name, result, 31);
        int result3 = HashUtil.combine(this.idNo, result2, 31);
        int result4 = HashUtil.combine(this.birthday, result3, 31);
        int result5 = HashUtil.combine(this.email, result4, 31);
        int result6 = HashUtil.combine(this.password, result5, 31);
        int result7 = HashUtil.combine(this.county, result6, 31);
        int result8 = HashUtil.combine(this.township, result7, 31);
        int result9 = HashUtil.combine(this.address, result8, 31);
        int result10 = HashUtil.combine(this.verifyCode, result9, 31);
        // The boolean adds 1 or 0 with no final multiply, so two models that differ only in
        // checkOnly have hash codes exactly one apart.
        return result10 + (this.checkOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.newBuilder("RegisterModel(phone=").append(this.phone).append(", name=")
                .append(this.name).append(", idNo=").append(this.idNo).append(", birthday=").append(this.birthday)
                .append(", email=").append(this.email).append(", password=").append(this.password)
                .append(", county=").append(this.county).append(", township=").append(this.township)
                .append(", address=").append(this.address).append(", verifyCode=").append(this.verifyCode)
                .append(", checkOnly=").append(this.checkOnly).append(')').toString();
    }

    public RegisterModel(String phone, String name, String idNo, String birthday, String email, String password,
            String county, String township, String address, String verifyCode, boolean checkOnly) {
        // Only verifyCode goes through ValueChecks.checkNotNull here; the other ten parameters are
        // stored as given. A model can therefore hold null strings, which withVerifyCode's checks
        // later test.
        ValueChecks.checkNotNull("verifyCode", verifyCode);
        this.phone = phone;
        this.name = name;
        this.idNo = idNo;
        this.birthday = birthday;
        this.email = email;
        this.password = password;
        this.county = county;
        this.township = township;
        this.address = address;
        this.verifyCode = verifyCode;
        this.checkOnly = checkOnly;
    }

    // Copies the model with a new verification code and checkOnly turned off.
    public static RegisterModel withVerifyCode(RegisterModel model, String verifyCode) {
        // The nine strings are copied into locals before any check. The source's own verifyCode
        // and checkOnly are never read, so the copy takes both from outside the source.
        String phone = model.phone;
        String name = model.name;
        String idNo = model.idNo;
        String birthday = model.birthday;
        String email = model.email;
        String password = model.password;
        String county = model.county;
        String township = model.township;
        String address = model.address;
        // The checks run in field order on the source's values before the new instance exists.
        // Whatever ValueChecks.checkNotNull does on a null therefore happens before construction.
        ValueChecks.checkNotNull("phone", phone);
        ValueChecks.checkNotNull("name", name);
        ValueChecks.checkNotNull("idNo", idNo);
        ValueChecks.checkNotNull("birthday", birthday);
        ValueChecks.checkNotNull("email", email);
        ValueChecks.checkNotNull("password", password);
        ValueChecks.checkNotNull("county", county);
        ValueChecks.checkNotNull("township", township);
        ValueChecks.checkNotNull("address", address);
        // The new code's null check runs inside the constructor, after the nine source checks.
        return new RegisterModel(phone, name, idNo, birthday, email, password, county, township, address,
                verifyCode, false);
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterModel)) {
            return false;
        }
        RegisterModel that = (RegisterModel) other;
        if (!ValueChecks.areEqual(this.phone, that.phone)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.name, that.name)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.idNo, that.idNo)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.birthday, that.birthday)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.email, that.email)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.password, that.password)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.county, that.county)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.township, that.township)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.address, that.address)) {
            return false;
        }
        if (!ValueChecks.areEqual(this.verifyCode, that.verifyCode)) {
            return false;
        }
        // checkOnly is compared last, and only after all ten strings have matched.
        return this.checkOnly == that.checkOnly;
    }
}
