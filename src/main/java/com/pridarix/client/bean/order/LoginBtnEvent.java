/*
 * Has no fields or methods, so an instance conveys only its type.
 */
package com.pridarix.client.bean.order;

public class LoginBtnEvent {
}
