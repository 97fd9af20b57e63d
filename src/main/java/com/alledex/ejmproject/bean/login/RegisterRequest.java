/*
 * Holds the four string values of a registration request, set either all at once through the
 * four-argument constructor or one by one through setters after the empty constructor.
 */
package com.alledex.ejmproject.bean.login;

public class RegisterRequest {

	private String cPassword;
	private String cPhone;
	private String cVerifyCode;
	private String cRegisterRecommendCode;


	public RegisterRequest(){

	}

	/**
	 * All four parameters are String, so passing them out of order compiles without error; callers
	 * must keep the order password, phone, verify code, recommend code.
	 */
	public RegisterRequest(String cPassword,String cPhone,String cVerifyCode,String cRegisterRecommendCode){
		super();
		this.cPassword = cPassword;
		this.cPhone = cPhone;
		this.cVerifyCode = cVerifyCode;
		this.cRegisterRecommendCode = cRegisterRecommendCode;
	}

	public String getcPassword() {
		return cPassword;
	}

	public void setcPassword(String cPassword) {
		this.cPassword = cPassword;
	}

	public String getcPhone() {
		return cPhone;
	}

	public void setcPhone(String cPhone) {
		this.cPhone = cPhone;
	}

	public String getcRegisterRecommendCode() {
		return cRegisterRecommendCode;
	}

	public void setcRegisterRecommendCode(String cRegisterRecommendCode) {
		this.cRegisterRecommendCode = cRegisterRecommendCode;
	}

	public String getcVerifyCode() {
		return cVerifyCode;
	}

	public void setcVerifyCode(String cVerifyCode) {
		this.cVerifyCode = cVerifyCode;
	}
}
