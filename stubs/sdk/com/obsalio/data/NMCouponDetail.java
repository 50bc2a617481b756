// Stand-in for the Obsalio SDK's NMCouponDetail (com.obsalio.data), not served here.
package com.obsalio.data;

public class NMCouponDetail {
}
