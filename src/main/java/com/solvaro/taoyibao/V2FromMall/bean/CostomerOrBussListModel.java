package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * Only the data type of ApiService.customerOrBussinessList (/api1.php/user/client_list); no present
 * caller reads a member, so no field is declared.
 */
public class CostomerOrBussListModel {
}
