// Stand-in for the Obsalio SDK's ResponseBase (com.obsalio), not served here.
package com.obsalio;

public abstract class ResponseBase {
}
