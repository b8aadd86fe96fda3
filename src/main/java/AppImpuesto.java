import java.applet.Applet;
import java.util.Vector;


/**
 * Contiene todo el proceso principal del applet de la aplicacion
 */
public class AppImpuesto extends Applet {

  /** letras */
  private static final String sLetras = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";


  /** tipo de persona */
  private static String sTipoPersona = "M";

  /** constante de periodo mensual */
  private static final String PERIODO_MENSUAL = "MM";

  /** constante de periodo trimestral */
  private static final String PERIODO_TRIMESTRAL = "TT";

  /** constante de periodo cuatrimestral */
  private static final String PERIODO_CUATRIMESTRAL = "CC";

  /** constante de periodo semestral tipo A */
  private static final String PERIODO_SEMESTRALA = "SA";

  /** constante de periodo semestral tipo B */
  private static final String PERIODO_SEMESTRALB = "SB";

  /** constante de periodo de ajuste */
  private static final String PERIODO_AJUSTE = "EE";

  /** fecha del servidor */
  private static String sFechaServer = "";

  /** contador de renglon global */
  private int iRengActual = 0;

  /** contador de renglon base */
  private int iRengActualBase = 0;

  /** numero maximo de conceptos */
  private int iMaxConceptos = 0;

  /** indice del concepto actual */
  private int iConceptoActual = 0;

  /** longitud maxima de las lineas */
  private static final int iLargoLinea = 44;

  /** mensaje */
  private String sMensaje = "";

  /** cadena de texto para impresion */
  private String sImpresion = "";

  /** cadena original */
  private String sCadenaOriginal = "";

  /** vector para guardar datos */
  private Vector vConceptoPeriodo = new Vector(10, 10);

  /** bandera de alerta */
  private boolean bAlert = false;

  /** matriz para identificar los campos de las tablas */
  private String[][] aCargosG = { {"0", "Total de Contribuciones","A Favor","A Cargo","Parte Actualizada","Recargos","Multa por Corrección"},
                                           {"1", "10108", null, "10104", "10105", "10106", "10107"},
                                           {"2", "12608", null, "12604", "12605", "12606", "12607"},
                                           {"3", "12708", null, "12704", "12705", "12706", "12707"},
                                           {"4", "10208", null, "10204", "10205", "10206", "10207"},
                                           {"5", "10308", null, "10304", "10305", "10306", "10307"},
                                           {"6", "10408", null, "10404", "10405", "10406", "10407"},
                                           {"7", "10508", null, "10504", "10505", "10506", "10507"},
                                           {"8", "10608", null, "10604", "10605", "10606", "10607"},
                                           {"9", "10708", null, "10704", "10705", "10706", "10707"},
                                           {"10", "10808", null, "10804", "10805", "10806", "10807"},
                                           {"11", "10908", null, "10904", "10905", "10906", "10907"},
                                           {"12", "11008", null, "11004", "11005", "11006", "11007"},
                                           {"13", "11108", null, "11104", "11105", "11106", "11107"},
                                           {"14", "11208", null, "11204", "11205", "11206", "11207"},
                                           {"15", "11308", null, "11304", "11305", "11306", "11307"},
                                           {"16", "11408", null, "11404", "11405", "11406", "11407"},
                                           {"17", "11508", null, "11504", "11505", "11506", "11507"},
                                           {"18", "11608", null, "11604", "11605", "11606", "11607"},
                                           {"19", "11708", null, "11704", "11705", "11706", "11707"},
                                           {"20", "11808", null, "11804", "11805", "11806", "11807"},
                                           {"21", "11908", "11903", "11904", "11905", "11906", "11907"},
                                           {"22", "13408", "13403", "13404", "13405", "13406", "13407"},
                                           {"23", "12008", null, "12004", "12005", "12006", "12007"},
                                           {"24", "12108", null, "12104", "12105", "12106", "12107"},
                                           {"25", "12208", "12203", "12204", "12205", "12206", "12207"},
                                           {"26", "12808", "12803", "12804", "12805", "12806", "12807"},
                                           {"27", "12908", "12903", "12904", "12905", "12906", "12907"},
                                           {"28", "12308", null, "12304", "12305", "12306", "12307"},
                                           {"29", "12408", "12403", "12404", "12405", "12406", "12407"},
                                           {"30", "13008", null, "13004", "13005", "13006", "13007"},
                                           {"31", "13108", "13103", "13104", "13105", "13106", "13107"},
                                           {"32", "12508", null, "12504", "12505", "12506", "12507"},
                                           {"33", "13208", null, "13204", "13205", "13206", "13207"},
                                           {"34", "13308", null, "13304", "13305", "13306", "13307"},
                                           {"35", "13608", null, "13604", "13605", "13606", "13607"},
                                           {"36", "13708", null, "13704", "13705", "13706", "13707"},
                                           {"37", "13808", null, "13804", "13805", "13806", "13807"},
                                           {"38", "13908", null, "13904", "13905", "13906", "13907"},
                                           {"39", "14008", null, "14004", "14005", "14006", "14007"},
                                           {"40", "14108", null, "14104", "14105", "14106", "14107"},
                                           {"41", "14308", null, "14304", "14305", "14306", "14307"}};

  /** matriz para identificar los campos de las tablas */
  private String[][] aAplicacionesG = { {"0", "Total de aplicaciones","Crédito al Salario","Compensaciones","Crédito IEPS Diesel sector primario y minero","Diesel Automotriz para transporte público","Uso de infraestructura carretera de cuota","Producción de agave","Otros Estímulos","Certificados TESOFE"},
                                             {"1", "10116", "10109", "10114", "10110", "10124", "10125", null, "10112", "10113"},
                                             {"2", "12616", "12609", "12614", "12610", "12624", "12625", null, "12612", "12613"},
                                             {"3", "12716", "12709", "12714", "12710", "12724", "12725", null, "12712", "12713"},
                                             {"4", "10216", "10209", "10214", "10210", null, null, null, "10212", "10213"},
                                             {"5", "10316", "10309", "10314", "10310", "10324", "10325", null, "10312", "10313"},
                                             {"6", "10416", "10409", "10414", "10410", "10424", "10425", null, "10412", "10413"},
                                             {"7", "10516", "10509", "10514", "10510", "10524", "10525", null, "10512", "10513"},
                                             {"8", "10616", "10609", "10614", "10610", "10624", "10625", null, "10612", "10613"},
                                             {"9", "10716", "10709", "10714", "10710", "10724", "10725", null, "10712", "10713"},
                                             {"10", "10816", "10809", "10814", "10810", "10824", "10825", null, "10812", "10813"},
                                             {"11", "10916", "10909", "10914", "10910", "10924", "10925", null, "10912", "10913"},
                                             {"12", "11016", "11009", "11014", "11010", "11024", null, null, "11012", "11013"},
                                             {"13", "11116", "11109", "11114", "11110", "11124", null, null, "11112", "11113"},
                                             {"14", "11216", "11209", "11214", "11210", "11224", null, null, "11212", "11213"},
                                             {"15", "11316", "11309", "11314", "11310", "11324", null, null, "11312", "11313"},
                                             {"16", "11416", "11409", "11414", "11410", "11424", null, null, "11412", "11413"},
                                             {"17", "11516", "11509", "11514", "11510", "11524", null, null, "11512", "11513"},
                                             {"18", "11616", "11609", "11614", "11610", "11624", null, null, "11612", "11613"},
                                             {"19", "11716", "11709", "11714", "11710", "11724", "11725", null, "11712", "11713"},
                                             {"20", "11816", "11809", "11814", null, null, null, null, "11812", "11813"},
                                             {"21", "11916", "11909", "11914", "11910", "11924", null, null, "11912", "11913"},
                                             {"22", "13416", "13409", "13414", "13410", "13424", null, null, "13412", "13413"},
                                             {"23", "12016", null, null, null , null , null, null, "12012", "12013"},
                                             {"24", "12116", "12109", null, null, null , null, null, "12112", "12113"},
                                             {"25", "12216", null, "12214", null , null , null, "12226", "12212", "12213"},
                                             {"26", "12816", null, "12814", null , null , null, null, "12812", "12813"},
                                             {"27", "12916", null, "12914", null , null, null, null, "12912", "12913"},
                                             {"28", "12316", null, "12314", null , null, null, null, "12312", "12313"},
                                             {"29", "12416", null, "12414", null , null, null, null, "12412", "12413"},
                                             {"30", "13016", null, "13014", null , null, null, null, "13012", "13013"},
                                             {"31", "13116", null, "13114", null , null, null, null, "13112", "13113"},
                                             {"32", "12516", null, null, null , null, null, null, "12512", "12513"},
                                             {"33", "13216", null, "13214", "13210", "13224", null, null, "13212", "13213"},
                                             {"34", "13316", null, "13314", null , null, null, null, "13312", "13313"},
                                             {"35", "13616", "13609", "13614", "13610", "13624", "13625", null, "13612", "13613"},
                                             {"36", "13716", "13709", "13714", "13710", "13724", "13725", null, "13712", "13713"},
                                             {"37", "13816", "13809", "13814", "13810", "13824", null, null, "13812", "13813"},
                                             {"38", "13916", "13909", "13914", "13910", "13924", "13925", null, "13912", "13913"},
                                             {"39", "14016", "14009", "14014", "14010", "14024", null, null, "14012", "14013"},
                                             {"40", "14116", "14109", "14114", "14110", "14124", null, null, "14112", "14113"},
                                             {"41", "14316", "14309", "14314", "14310", "14324", "14325", null, "14312", "14313"}};

  /** matriz para identificar los campos de las tablas */
  private String[][] aImpuestosG = { { "0", "Clave", "Nombre del Concepto", "Período", "Ejercicio", "Tipo de Pago", "Monto pagado con anterioridad", "Fecha del pago realizado con anterioridad", "Cantidad a Cargo", "Importe de la 1ra. Parcialidad", "Importe sin la 1ra. Parcialidad", "Cantidad a favor", "Cantidad a Pagar", "TipoPersona", "PeriodosM", "PeriodosF", "Exclusiones", "Trimestre", "TipoImp"},
                      {"1", "10101", "ISR personas morales", "10102", "10127", "10122", "10115", "10123", "10117", "10118", "10119", "10121", "10120", "M", "11001", "11001", "2,3", "A", "1"},
                      {"2", "12601", "ISR personas morales, régimen simplificado. Impuesto propio", "12602", "12627", "12622", "12615", "12623", "12617", "12618", "12619", "12621", "12620", "M", "11011", "11011", "1,4", "P", "1"},
                      {"3", "12701", "ISR personas morales, régimen simplificado. Impuesto de sus integrantes", "12702", "12727", "12722", "12715", "12723", "12717", "12718", "12719", "12721", "12720", "M", "11011", "11011", "1,4", "P", "1"},
                      {"4", "10201", "ISR por consolidación", "10202", "10227", "10222", "10215", "10223", "10217", "10218", "10219", "10221", "10220", "M", "10000", "10000", "2,3", null, "1"},
                      {"5", "10301", "ISR por dividendos", "10302", "10327", "10322", "10315", "10323", "10317", "10318", "10319", "10321", "10320", "M", "10000", "10000", null, null, "1"},
                      {"6", "10401", "ISR por fondos de pensiones o jubilaciones y primas de antigüedad", "10402", "10427", "10422", "10415", "10423", "10417", "10418", "10419", "10421", "10420", "M", "10000", "10000", null, null, "1"},
                      {"7", "10501", "ISR personas físicas. Actividad empresarial y profesional", "10502", "10527", "10522", "10515", "10523", "10517", "10518", "10519", "10521", "10520", "F", "11010", "11010", "8,9", "P", "1"},
                      {"8", "10601", "ISR personas físicas. Actividad empresarial. Régimen intermedio", "10602", "10627", "10622", "10615", "10623", "10617", "10618", "10619", "10621", "10620", "F", "11010", "11010", "7,9", "P", "1"},
                      {"9", "10701", "ISR personas físicas. Actividad empresarial. Pequeños contribuyentes", "10702", "10727", "10722", "10715", "10723", "10717", "10718", "10719", "10721", "10720", "F", "00010", "00010", "7,8", null, "1"},
                      {"10", "10801", "ISR personas físicas. Arrendamiento de inmuebles (uso o goce)", "10802", "10827", "10822", "10815", "10823", "10817", "10818", "10819", "10821", "10820", "F", "11000", "11000", null, "N", "1"},
                      {"11", "10901", "ISR personas físicas. De los demás ingresos", "10902", "10927", "10922", "10915", "10923", "10917", "10918", "10919", "10921", "10920", "F", "11010", "11010", null, "P", "1"},
                      {"12", "11001", "ISR retenciones por salarios", "11002", "11027", "11022", "11015", "11023", "11017", null, null, "11021", "11020", "A", "11000", "11000", null, "P", "1"},
                      {"13", "11101", "ISR retenciones por asimilados a salarios", "11102", "11127", "11122", "11115", "11123", "11117", null, null, "11121", "11120", "A", "11000", "11000", null, "P", "1"},
                      {"14", "11201", "ISR retenciones por servicios profesionales", "11202", "11227", "11222", "11215", "11223", "11217", null, null, "11221", "11220", "M", "11000", "11000", null, "P", "1"},
                      {"15", "11301", "ISR por pagos por cuenta de terceros o retenciones por arrendamiento de inmuebles", "11302", "11327", "11322", "11315", "11323", "11317", null, null, "11321", "11320", "M", "11100", "11100", null, "P", "1"},
                      {"16", "11401", "ISR retenciones por intereses", "11402", "11427", "11422", "11415", "11423", "11417", null, null, "11421", "11420", "M", "11000", "11000", null, "P", "1"},
                      {"17", "11501", "ISR otras retenciones", "11502", "11527", "11522", "11515", "11523", "11517", null, null, "11521", "11520", "A", "11000", "11000", null, "P", "1"},
                      {"18", "11601", "ISR retenciones por pagos al extranjero", "11602", "11627", "11622", "11615", "11623", "11617", null, null, "11621", "11620", "A", "10000", "10000", null, null, "1"},
                      {"19", "11701", "Impuesto al activo", "11702", "11727", "11722", "11715", "11723", "11717", "11718", "11719", "11721", "11720", "A", "11111", "11010", null, "A", "2"},
                      {"20", "11801", "Impuesto al activo por consolidación", "11802", "11827", "11822", "11815", "11823", "11817", "11818", "11819", "11821", "11820", "M", "10000", "10000", "41", null, "2"},
                      {"21", "11901", "Impuesto al valor agregado", "11902", "11927", "11922", "11915", "11923", "11917", null, null, "11921", "11920", "A", "11111", "11010", "23", "N", "3"},
                      {"22", "13401", "IVA ajuste", "13402", "13427", "13422", "13415", "13423", "13417", null, null, "13421", "13420", "A", "00000", "00000", "23", null, "3"},
                      {"23", "12001", "IVA actos accidentales", "12002", "12027", "12022", "12015", "12023", "12017", null, null, "12021", "12020", "A", "10000", "10000", "21,22", null, "3"},
                      {"24", "12101", "IVA retenciones", "12102", "12127", "12122", "12115", "12123", "12117", null, null, "12121", "12120", "A", "11010", "11010", null, "N", "3"},
                      {"25", "12201", "IEPS por bebidas alcohólicas", "12202", "12227", "12222", "12215", "12223", "12217", null, null, "12221", "12220", "A", "10000", "10000", null, null, "4"},
                      {"26", "12801", "IEPS por cerveza", "12802", "12827", "12822", "12815", "12823", "12817", null, null, "12821", "12820", "A", "10000", "10000", null, null, "4"},
                      {"27", "12901", "IEPS por bebidas refrescantes", "12902", "12927", "12922", "12915", "12923", "12917", null, null, "12921", "12920", "A", "10000", "10000", null, null, "4"},
                      {"28", "12301", "IEPS por alcohol y alcohol desnaturalizado", "12302", "12327", "12322", "12315", "12323", "12317", null, null, "12321", "12320", "A", "10000", "10000", null, null, "4"},
                      {"29", "12401", "IEPS por tabacos labrados", "12402", "12427", "12422", "12415", "12423", "12417", null, null, "12421", "12420", "A", "10000", "10000", null, null, "4"},
                      {"30", "13001", "IEPS por telecomunicaciones", "13002", "13027", "13022", "13015", "13023", "13017", null, null, "13021", "13020", "A", "10000", "10000", null, null, "4"},
                      {"31", "13101", "IEPS por aguas, refrescos y sus concentrados", "13102", "13127", "13122", "13115", "13123", "13117", null, null, "13121", "13120", "A", "10000", "10000", null, null, "4"},
                      {"32", "12501", "IEPS retenciones", "12502", "12527", "12522", "12515", "12523", "12517", null, null, "12521", "12520", "A", "10000", "10000", null, null, "4"},
                      {"33", "13201", "Impuesto sustitutivo del crédito al salario", "13202", "13227", "13222", "13215", "13223", "13217", "13218", "13219", "13221", "13220", "A", "10000", "10000", null, null, "5"},
                      {"34", "13301", "Impuesto a la venta de bienes y servicios suntuarios", "13302", "13327", "13322", "13315", "13323", "13317", null, null, "13321", "13320", "A", "11011", "10010", null, "A", "6"},
                      {"35", "13601", "ISR  personas físicas. Salarios", "13602", "13627", "13622", "13615", "13623", "13617", "13618", "13619", "13621", "13620", "F", "10000", "10000", null, null, "1"},
                      {"36", "13701", "ISR  enajenación de bienes", "13702", "13727", "13722", "13715", "13723", "13717", "13718", "13719", "13721", "13720", "A", "11000", "11000", null, "N", "1"},
                      {"37", "13801", "ISR  fedatarios públicos y retenciones.  Enajenación de bienes", "13802", "13827", "13822", "13815", "13823", "13817", null, null, "13821", "13820", "A", "10000", "10000", null, null, "1"},
                      {"38", "13901", "ISR  personas físicas. Adquisición de bienes", "13902", "13927", "13922", "13915", "13923", "13917", "13918", "13919", "13921", "13920", "F", "10000", "10000", null, null, "1"},
                      {"39", "14001", "ISR  fedatarios públicos. Adquisición  de bienes", "14002", "14027", "14022", "14015", "14023", "14017", null, null, "14021", "14020", "F", "10000", "10000", null, null, "1"},
                      {"40", "14101", "ISR  retenciones por premios", "14102", "14127", "14122", "14115", "14123", "14117", null, null, "14121", "14120", "A", "10000", "10000", null, null, "1"},
                      {"41", "14301", "Impuesto al activo. Impuesto de los integrantes de personas morales del régimen simplificado", "14302", "14327", "14322", "14315", "14323", "14317", "14318", "14319", "14321", "14320", "M", "10011", "10011", "20", null, "2"}};

}
