# DashboardItens.bal: loaded by main._timer1_tick into ScrollView1's panel, whose height is then set
# from PanelPrincipal's height. main adds the period spinners (0 x 0) at PeriodoGeral / PeriodoVendas;
# a click on those images opens them.
# name|type|parent|left|top|width|height|text[|key=value ...]
PanelPrincipal|Panel||0|0|320|720||color=#FFF0F0F0
#
# Counts of the chosen period (resumo_atendimento + the local atendimentos)
PanelGeral|Panel|PanelPrincipal|6|6|308|236||color=#FFFFFFFF
LabelGeralAtendimento|Label|PanelGeral|10|6|230|26|Atendimentos|textColor=#FF207CB1|textSize=16|gravity=center_vertical
PeriodoGeral|ImageView|PanelGeral|266|6|32|32||image=calendario_48.png
LabelGeralPeriodo|Label|PanelGeral|250|38|56|16|Período|textColor=#FF666666|textSize=10|gravity=center
LabelGeralAtendimentoValor|Label|PanelGeral|10|32|230|44|0|textColor=#FF222222|textSize=30|gravity=center_vertical
LabelGeralConcluido|Label|PanelGeral|10|84|140|18|Vendas concluídas|textColor=#FF666666|textSize=11|gravity=center_vertical
LabelGeralConcluidoValor|Label|PanelGeral|10|102|140|28|0|textColor=#FF222222|textSize=20|gravity=center_vertical
LabelGeralAndamento|Label|PanelGeral|158|84|140|18|Em andamento|textColor=#FF666666|textSize=11|gravity=center_vertical
LabelGeralAndamentoValor|Label|PanelGeral|158|102|140|28|0|textColor=#FF222222|textSize=20|gravity=center_vertical
LabelGeralCliente|Label|PanelGeral|10|134|140|18|Aguardando cliente|textColor=#FF666666|textSize=11|gravity=center_vertical
LabelGeralClienteValor|Label|PanelGeral|10|152|140|28|0|textColor=#FF222222|textSize=20|gravity=center_vertical
LabelGeralBanco|Label|PanelGeral|158|134|140|18|Aguardando banco|textColor=#FF666666|textSize=11|gravity=center_vertical
LabelGeralBancoValor|Label|PanelGeral|158|152|140|28|0|textColor=#FF222222|textSize=20|gravity=center_vertical
LabelGeralEncerrado|Label|PanelGeral|10|184|140|18|Encerrados|textColor=#FF666666|textSize=11|gravity=center_vertical
LabelGeralEncerradoValor|Label|PanelGeral|10|202|140|28|0|textColor=#FF222222|textSize=20|gravity=center_vertical
#
# Sales chart of the chosen period (resumo_venda); SemVenda shows when it has no rows
PanelVendas|Panel|PanelPrincipal|6|248|308|236||color=#FFFFFFFF
LabelVendasTitulo|Label|PanelVendas|10|6|230|26|Vendas|textColor=#FF207CB1|textSize=16|gravity=center_vertical
PeriodoVendas|ImageView|PanelVendas|266|6|32|32||image=calendario_48.png
LabelVendasPeriodo|Label|PanelVendas|250|38|56|16|Período|textColor=#FF666666|textSize=10|gravity=center
WebVendas|WebView|PanelVendas|4|56|300|152|
SemVenda|Label|PanelVendas|4|56|300|152|Sem dados de vendas no período|textColor=#FF666666|textSize=14|gravity=center
LabelLegendaAtendimentos|Label|PanelVendas|10|210|100|20|Atendimentos|textColor=#FFCE4646|textSize=11|gravity=center
LabelLegendaVendas|Label|PanelVendas|110|210|90|20|Vendas|textColor=#FF29A34B|textSize=11|gravity=center
LabelLegendaConsorcio|Label|PanelVendas|200|210|98|20|Consórcio|textColor=#FF3498DB|textSize=11|gravity=center
#
# Sales goal doughnut (resumo_meta); SemMeta shows when there is no goal
PanelAdicional|Panel|PanelPrincipal|6|490|308|224||color=#FFFFFFFF
LabelMetaTitulo|Label|PanelAdicional|10|6|180|26|Meta de vendas|textColor=#FF207CB1|textSize=16|gravity=center_vertical
MetaAtingida|Label|PanelAdicional|190|6|108|26||textColor=#FF29A34B|textSize=16|gravity=right
WebAdicional|WebView|PanelAdicional|4|38|300|182|
SemMeta|Label|PanelAdicional|4|38|300|182|Nenhuma meta de vendas definida|textColor=#FF666666|textSize=14|gravity=center
