/*
 * Empty interface whose body declares no methods, constants or nested types.
 */
package com.company.linquan.app.contract;

public interface StopSignContract {
}
