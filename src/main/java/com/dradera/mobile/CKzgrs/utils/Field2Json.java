/*
 * Maps form-control names with txt, ddl, rdo and dll prefixes to key strings. The controls cover
 * the policy holder, insured person, beneficiary, payment, renewal, travel, vehicle and pet
 * details, and getFieldValue looks each one up by its Java name through reflection. Roles share
 * keys, e.g. txtInsureCName, txtInsurantCName and txtBeneficiaryCName all give "CName", so a key
 * alone does not tell which person it belongs to. isSameFieldAttr compares two control names with
 * the role part removed, letting a field from one role match its counterpart in another.
 */
package com.dradera.mobile.CKzgrs.utils;

import java.lang.reflect.Field;

public class Field2Json {
	public static final String IsAutoRenewal = "IsAutoRenewal";
	
	public static final String txtInsureCName = "CName";
	public static final String txtInsureEName = "EName";
	public static final String ddlInsureIdentifyType = "CardType";
	public static final String txtInsureIdentifyNumber = "CardNumber";
	public static final String txtInsureIdentifyPeriod = "CardPeriod";
	public static final String txtInsurePhone = "Phone";
	public static final String txtInsureMobile = "Mobile";
	public static final String txtInsureCall = "Tel";
	public static final String txtInsureEMail = "Email";
	public static final String ddlInsureProvince = "Area";
	public static final String txtInsureFamilyAddress = "HomeAddress";
	public static final String txtInsureFamilyPostcode = "HomePost";
	public static final String txtInsureConnectAddress = "ContactAddress";
	public static final String txtInsureConnectPostcode = "ContactPost";
	public static final String txtInsureBirth = "Birthdate";
	public static final String ddlInsuredMarry = "MarryState";
	public static final String rdoInsureSex = "Sex";
	public static final String ddlInsureJob = "Job";
	public static final String txtInsureCompanyAddress = "OfficeAddress";
	public static final String txtInsureCompanyPostcode = "OfficePost";
	/**
	 * Weight keys are spelled differently between roles (InsureWeight here, InsurantWeigth below),
	 * so isSameFieldAttr pairs them by the shared "Weig" fragment.
	 */
	public static final String txtInsureHeight = "InsureHeight";
	public static final String txtInsureWeight = "InsureWeight";
	public static final String txtInsureNationality = "Country";
	public static final String txtInsureYearlyIncome = "InsuredYearlyIncome";
	
	public static final String txtInsurantCName = "CName";
	public static final String txtInsurantEName = "EName";
	public static final String ddlInsurantIdentifyType = "CardType";
	public static final String txtInsurantIdentifyNumber = "CardNumber";
	public static final String txtInsurantPhone = "Phone";
	/**
	 * Phone keys differ by role: txtInsureMobile maps to "Mobile" and txtInsureCall to "Tel",
	 * while txtInsurantMobile maps to "Tel" and txtInsurantCall to "Call".
	 */
	public static final String txtInsurantMobile = "Tel";
	public static final String txtInsurantCall = "Call";
	public static final String txtInsurantEMail = "Email";
	public static final String ddlInsurantProvince = "Area";
	public static final String txtInsurantFamilyAddress = "HomeAddress";
	public static final String txtInsurantFamilyPostcode = "HomePost";
	public static final String txtInsurantPropertyAddress = "PropertyAddress";
	public static final String txtInsurantPropertyAddressDetail = "PropertyAddressDetail";
	public static final String txtInsurantPropertyPostcode = "PropertyPost";
	public static final String txtInsurantConnectAddress = "ContactAddress";
	public static final String txtInsurantConnectPostcode = "ContactPost";
	public static final String txtInsurantBirth = "Birthdate";
	public static final String ddlInsurantMarry = "MarryState";
	public static final String rdoInsurantSex = "Sex";
	public static final String ddlInsurantJob = "Job";
	public static final String txtInsurantCompanyAddress = "OfficeAddress";
	public static final String txtInsurantCompanyPostcode = "OfficePost";
	public static final String txtInsurantYearlyIncome = "InsurantYearlyIncome";
	
	public static final String ddlInsurantMedical = "HaveMedical";
	/**
	 * Both the insurant and the beneficiary relationship controls send the same "Relation" key.
	 */
	public static final String ddlInsurantRelationship = "Relation";
	public static final String ddlBeneficaiaryRelationship = "Relation";
	public static final String txtFamily = "Family";
	
	public static final String txtBeneficiaryCName = "CName";
	public static final String txtBeneficiaryEName = "EName";
	public static final String ddlBeneficiaryIdentifyType = "CardType";
	public static final String txtBeneficiaryIdentifyPeriod = "CardPeriod";
	public static final String txtBeneficiaryIdentifyNumber = "CardNumber";
	public static final String txtBeneficiaryBirth = "Birthdate";
	public static final String rdoBeneficiarySex = "Sex";
	public static final String txtProportion = "";
	
	public static final String ddlPayWay = "";
	public static final String dllAutoCapturePrem = "AutoCapturePrem";
	
	/**
	 * The renewal payment controls keep their full names as keys, so they are the same for every
	 * role.
	 */
	public static final String ddlRenewalPayAccountType = "RenewalPayAccountType";
	public static final String txtRenewalPayAccount = "RenewalPayAccount";
	public static final String txtRenewalPayBranchBank = "RenewalPayBranchBank";
	public static final String ddlRenewalPayBank = "RenewalPayBank";
	public static final String ddlRenewalPayBankProvince = "RenewalPayBankProvince";
	public static final String txtRenewalPayName = "RenewalPayName";
	public static final String txtRenewalPolicyNum = "RenewalPolicyNum";//保单号
	
	
	public static final String dllProfitReceiveWay = "ProfitReceiveWay";
	public static final String txtInsurantIdentifyPeriod = "CardPeriod";
	
	public static final String txtInsurantWeigth = "InsurantWeigth";
	public static final String txtInsurantNationality = "Country";
		
	public static final String ddlHouseType = "HouseType";
	
	public static final String txtInsurantHeight = "InsurantHeight";
	public static final String txtInsuredYearlyIncome = "InsuredYearlyIncome";
	
	public static final String txtDestination = "Destination";
	public static final String ddlFromAirport = "FromAirport";
	public static final String ddlToAirport = "ToAirport";
	public static final String ddlPurpose = "Purpose";
	
	public static final String txtHandleCity = "HandleCity";
	public static final String txtLicencePlate = "LicencePlate";
	public static final String rdoCarOwner = "CarOwner";
	public static final String txtDrivingLicence = "DrivingLicence";
	public static final String rdoDrivingRegional = "DrivingRegional";

	public static final String txtDogImmuneLicense = "DogImmuneLicense";
	public static final String txtDogLicense = "DogLicense";
	public static final String rdoPetOwner = "PetOwner";
	public static final String txtDogSpecies = "DogSpecies";
	
	public static final String txtPlaneNumber = "PlaneNumber";
	
	/**
	 * Looks up a constant by its Java name, e.g. "txtInsurantMobile" returns "Tel". An unknown
	 * name prints the stack trace and returns null, and no constant holds null, so null means
	 * there is no such control. field.get(null) works because every field here is static, and
	 * every field is a String, so the cast holds.
	 */
	public static String getFieldValue(String fieldName)
	{
		Class<Field2Json> clazz = Field2Json.class; 
		Field field;
		try {
			field = clazz.getDeclaredField(fieldName);
			try {
				return (String) field.get(null);//静态变量可直接用FIELD get() 个
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return null;
	}

    public static final String UnSupportShoppingCart = "";


    // 忽略投保人/被保人前缀后比较字段名
    public static boolean isSameFieldAttr(String fieldName, String cFieldName)
    {
    	try{
    		// A pair in which both names contain "Weig" matches at once, which covers
    		// txtInsureWeight against txtInsurantWeigth.
    		if (fieldName.contains("Weig") && cFieldName.contains("Weig"))
    		{
    			return true;
    		}
	    	
	    	// "Insurant" and "Insured" must go before "Insure", since "Insured" contains "Insure"
	    	// and would otherwise leave a stray "d"; e.g. txtInsuredYearlyIncome and
	    	// txtInsurantYearlyIncome both become txtYearlyIncome.
	    	fieldName = fieldName.replace("Insurant", "")
								.replace("Insured", "")
								.replace("Insure", "");
	    	
	    	cFieldName = cFieldName.replace("Insurant", "")
								   .replace("Insured", "")
								   .replace("Insure", "");
	    	
	    	if (cFieldName.equals(fieldName))return true;
    	}catch(Exception e)
    	{
    		
    	}
    	// Reached on a mismatch, or after an exception such as a null name made a contains or
    	// replace call throw.
    	return false;
    }


}
