// Stand-in for the Obsalio SDK's ResponseCategoryOptInList (com.obsalio), not served here.
package com.obsalio;

public class ResponseCategoryOptInList extends ResponseBase {
}
